/*
 * Displays the share-list layout and does nothing else.
 */
package com.galbenia.activity.ui.home

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.galbenia.activity.R

class ChatGptShareListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ipe_chat_gpt_share_list_layout)
    }
}
