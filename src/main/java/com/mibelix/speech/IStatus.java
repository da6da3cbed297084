/*
 * Integer codes for recognizer status callbacks, compared against msg.what in
 * BaiDuDiscriminateUtils.handleMsg to decide how each message is handled.
 */
package com.mibelix.speech;

/**
 * 回调状态。
 */

public interface IStatus {

    int WHAT_MESSAGE_STATUS = 9001;

    /**
     * STATUS_FINISHED is the only code whose message carries a result payload that handleMsg
     * reads.
     */
    int STATUS_FINISHED = 6;
    int STATUS_LONG_SPEECH_FINISHED = 7;
    int STATUS_NONE = 2;
    int STATUS_READY = 3;
    int STATUS_SPEAKING = 4;
    int STATUS_RECOGNITION = 5;

    int STATUS_WAKEUP_EXIT = 7003;
    int STATUS_WAITING_READY = 8001;
    int STATUS_WAKEUP_SUCCESS = 7001;


    int STATUS_STOPPED = 10;

}
