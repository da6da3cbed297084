package com.galbenia.activity.widget
