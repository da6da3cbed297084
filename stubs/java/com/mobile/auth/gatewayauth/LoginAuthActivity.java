// Plain stand-in for the operator one-key login SDK (com.mobile.auth.gatewayauth), which needs a carrier network and can't run here: the SDK's login page, a plain Activity.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
