/*
 * Both default methods ignore the message, so implementers override only the one they need.
 */
package com.mibelix.common.provider.handler;

import android.os.Message;

public interface HandlerDelegate {

    default void handleUIMessage(Message message){

    }

    default void handleWorkMessage(Message message){
    }

}
