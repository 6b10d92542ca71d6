// Stand-in for the EasyNDK bridge, and for the game's C++ side behind it. The engine is not part of
// this plug-in: ReceiveCppMessage is where the game's messages come in, and what is sent back is
// printed as the game would receive it.
package com.easyndk.classes;

import org.json.JSONObject;

public class AndroidNDKHelper {

    private static Object receiver;

    public static void SetNDKReciever(Object callReceiver) {
        receiver = callReceiver;
    }

    /**
     * The game calls the receiver's method of this name with its parameters.
     */
    public static void ReceiveCppMessage(String methodName, JSONObject params) throws Exception {
        receiver.getClass().getMethod(methodName, JSONObject.class).invoke(receiver, params);
    }

    public static void SendMessageWithParameters(String group, String methodName, JSONObject params) {
        System.out.println("game <- [" + group + "] " + methodName + " " + params);
    }
}
