// Stand-in for ActivityResultLauncher (com.dylanc.activityresult), which no registry here serves: the context of
// the activity or fragment that registers a launcher.
package com.dylanc.activityresult.launcher

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment

val ActivityResultCaller.context: Context
    get() = if (this is Fragment) requireContext() else this as Context
