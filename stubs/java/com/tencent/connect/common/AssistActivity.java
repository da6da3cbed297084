// Plain stand-in for the QQ connect SDK's AssistActivity (com.tencent.connect.common), which no registry here serves: a plain Activity.
package com.tencent.connect.common;

import android.app.Activity;

public class AssistActivity extends Activity {
}
