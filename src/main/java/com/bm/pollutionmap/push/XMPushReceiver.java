/*
 * Handles MiPush callbacks: a clicked notification's content string goes to
 * PushManager.receiveMessage, and a successful register command hands its first argument to
 * PushManager as the xiaomi token. onCommandResult and onReceiveRegisterResult apply the same
 * register check, so if the library reports one registration through both, setToken is called
 * twice with the same value.
 */
package com.bm.pollutionmap.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XMPushReceiver extends PushMessageReceiver {

    static final String TAG =  "Push";

    /**
     * 通知栏消息被点击回调
     * @param context 用于操作的上下文信息
     * @param message 通知的消息对象
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);

        // Only the content string is forwarded; the title and any other fields of the message are
        // not passed on.
        String content = message.getContent();

        PushManager.getInstance(context).receiveMessage(content);
    }

    /**
     * 命令执行结果回调**/
    @Override
    public void onCommandResult(final Context context, final MiPushCommandMessage message) {
        super.onCommandResult(context, message);

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or short argument list yields null here, so a register success with no arguments
        // sets a null token.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        // 注册
        if ("register".equals(command)) {
            // Result code 0 means success; on any other code setToken is not called.
            if (message.getResultCode() == 0L) {
                PushManager.getInstance(context).setToken(cmdArg1, "xiaomi");
            }
        }
    }

    /**
     * 注册结果回调**/
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Same argument extraction as onCommandResult; the second argument is read but not used.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        // 注册
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                PushManager.getInstance(context).setToken(cmdArg1, "xiaomi");
            }
        }
    }

}
