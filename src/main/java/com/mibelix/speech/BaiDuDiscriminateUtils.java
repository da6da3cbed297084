/*
 * Wraps a speech recognizer behind a lazily created singleton. init builds the recognition
 * parameters and a recognizer whose status listener posts messages to the shared handler, and
 * loads an offline engine only when enabled. start fetches parameters, runs an AutoCheck on them
 * and starts recognition. Status messages then reach handleMsg, which turns them into tip text, a
 * final result string or an error for the registered RecognitionListener. init must run before
 * start, because start uses apiParams and myRecognizer without null checks.
 */
package com.mibelix.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiDuDiscriminateUtils {
    private static final String TAG = "BaiDu";
    /**
     * volatile is required by the double-checked locking in getInstance, so another thread cannot
     * see a partly constructed instance.
     */
    private static volatile BaiDuDiscriminateUtils instance = null;
    /**
     * 是否启用离线引擎
     */
    protected boolean enableOffline = false;

    protected MyRecognizer myRecognizer;
    RecognitionListener listener;

    protected int status;

    CommonRecogParams apiParams;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the singleton, so the
     * first getInstance call must happen on a thread that has a Looper; handleMsg then runs on
     * that thread.
     */
    public Handler handler = new Handler(){
            /* 接收识别状态消息并交给handleMsg处理 */
            public void handleMessage (Message msg) {
                super.handleMessage(msg);
                handleMsg(msg);
            }
    };
    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing one.
     */
    public static BaiDuDiscriminateUtils getInstance(){
        if (instance == null) {
            synchronized (BaiDuDiscriminateUtils.class) {
                if (instance == null) {
                    instance = new BaiDuDiscriminateUtils();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        InFileStream.setContext(context);
        apiParams = new OnlineRecogParams();
        apiParams.initSamplePath(context);
        // The status listener forwards recognizer state changes as Messages to the handler above,
        // which is how results reach handleMsg.
        MessageStatusRecogListener listener = new MessageStatusRecogListener(handler);
        myRecognizer = new MyRecognizer(context, listener);
        // enableOffline defaults to false, so the offline engine loads only if it was set to true
        // before init.
        if (enableOffline) {
            Map<String, Object> params = OfflineRecogParams.fetchOfflineParams();
            myRecognizer.loadOfflineEngine(params);
        }
    }
    public boolean isStop =false;
    /**
     * Clears isStop so that status tips are shown again for this new session.
     */
    public void start(Context context) {
        isStop = false;
        Map<String, Object> params = fetchParams();

        Log.i(TAG,"设置的start输入参数：" + params);
        AutoCheck autoCheck = new AutoCheck(context, new Handler() {
            public void handleMessage(Message msg) {
                // Only message code 100 is handled, and the AutoCheck result is only logged, not
                // acted on.
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        Log.w(TAG,message);
                    }
                }
            }
        }, enableOffline);
        // The check runs on the same parameters just before recognition, and start follows
        // whatever the check finds.
        autoCheck.checkAsr(params);
        myRecognizer.start(params);
    }
    protected Map<String, Object> fetchParams() {
        return apiParams.fetch();
    }
    /**
     * 停止录音
     */
    public void stop() {
        // The null check makes stop a no-op when init has not run.
        if( myRecognizer!=null)
            myRecognizer.stop();
    }
    /**
     * 取消识别
     */
    protected void cancel() {
        if( myRecognizer!=null)
            myRecognizer.cancel();
    }
    public void onDestroy() {
        if (myRecognizer != null) {
            myRecognizer.release();
        }
        Log.i(TAG, "onDestory");
    }
    protected void handleMsg(Message msg) {
        switch (msg.what) { // 处理MessageStatusRecogListener中的状态回调
            // Finishing sets isStop so that later status messages no longer update the tip. Only
            // when arg2 is 1 is msg.obj parsed as JSON; for example, {"error":0,"best_result":" hi
            // "} delivers "hi", while a non-zero error sends the retry message.
            case IStatus.STATUS_FINISHED:
                isStop = true;
                cancel();
                if(msg.arg2 == 1){//识别正确的情况下
                    if(listener!=null) {
                        try {
                            JSONObject jsonResult = new JSONObject(msg.obj.toString().trim());
                            int err = jsonResult.getInt("error");
                            String json_res =  "";
                            if (err == 0) {//解析成功了
                                json_res = jsonResult.getString("best_result");
                                listener.getRecognitionContent(json_res.trim());
                            } else {
                                listener.error("语音解析失败，请重试！");
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // All four in-progress states show the same tip, and each is suppressed after a finish
            // so that a late status cannot overwrite the outcome.
            case IStatus.STATUS_NONE:
                if(!isStop) {
                    if(listener!=null)
                        listener.setRecognitionTip("语音识别中");
                }
                break;
            case IStatus.STATUS_READY:
                if(!isStop) {
                    if(listener!=null)
                        listener.setRecognitionTip("语音识别中");
                }
                break;
            case IStatus.STATUS_RECOGNITION:
                if(!isStop) {
                    if(listener!=null)
                        listener.setRecognitionTip("语音识别中");
                }
                break;
            case IStatus.STATUS_SPEAKING:
                if(!isStop) {
                    if(listener!=null)
                        listener.setRecognitionTip("语音识别中");
                }
                break;
            case IStatus.WHAT_MESSAGE_STATUS:
                break;
            default:
                break;
        }
    }
    /**
     * The listener may stay null, because every use in handleMsg checks for null first.
     */
    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义语音识别回调接口
     */
    public interface RecognitionListener {
        /**
         * Receives progress text for each in-progress status.
         */
        void setRecognitionTip(String tip);
        /**
         * Receives the trimmed best_result of a successful recognition.
         */
        void getRecognitionContent(String content);
        /**
         * Receives a user-facing message when the result reports a non-zero error.
         */
        void error(String error);
    }
}
