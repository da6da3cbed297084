// Plain stand-in for Xiaomi push (com.xiaomi.mipush.sdk), whose device service can't run here: the result of a push command such as register.
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {
    private final String mCommand;
    private final List<String> mCommandArguments;
    private final long mResultCode;

    public MiPushCommandMessage(String pCommand, List<String> pCommandArguments, long pResultCode) {
        mCommand = pCommand;
        mCommandArguments = pCommandArguments;
        mResultCode = pResultCode;
    }

    public String getCommand() {
        return mCommand;
    }

    public List<String> getCommandArguments() {
        return mCommandArguments;
    }

    public long getResultCode() {
        return mResultCode;
    }
}
