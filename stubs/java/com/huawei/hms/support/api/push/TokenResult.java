// Plain stand-in for the old Huawei HMS push API (com.huawei.hms), whose device service can't run here: the result of a token request; the token itself comes to PushReceiver.onToken.
package com.huawei.hms.support.api.push;

public class TokenResult {
}
