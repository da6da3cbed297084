// Plain stand-in for the old Huawei HMS push API (com.huawei.hms), whose device service can't run here: the push API; a token request on an unconnected client comes back empty.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPush {
    public static final Api PUSH_API = new Api("HuaweiPush.API");

    public static class HuaweiPushApi {
        public static PendingResult<TokenResult> getToken(HuaweiApiClient pClient) {
            // Requests nothing, unlike HMS, so PushReceiver.onToken never runs.
            return new PendingResult<>(new TokenResult());
        }
    }
}
