/*
 * Exposes a process-wide ContextWrapper object that forwards every Context call to INSTANCE.
 */
package com.galbenia.activity.base

import android.content.ContextWrapper

object AppContext : ContextWrapper(INSTANCE)
