package com.galbenia.activity.ui.mine.msgcenter

/**
 * One message of the notice list, fetched by the "userMessageId" extra; the screen is the old
 * message detail.
 */
class UserNewNewsDetailActivity : com.bm.pollutionmap.activity.user.UserNewsDetailActivity()
