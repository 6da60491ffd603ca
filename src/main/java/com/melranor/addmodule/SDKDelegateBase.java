/*
 * Packs an event name and two strings into one JSON object and sends it to Unity as the argument
 * of OnCommonJsonMsg on the NativeMsgRecive object.
 */
package com.melranor.addmodule;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKDelegateBase {
    private static final String CALLBACK_FUNCTION = "NativeMsgRecive";

    public static void sendToUnity(String callFunction, String data1, String data2) {
        JSONObject object = new JSONObject();
        try {
            // For example, sendToUnity("VIVOExit", "", "") sends
            // {"event":"VIVOExit","data1":"","data2":""}.
            object.put("event", callFunction);
            object.put("data1", data1);
            object.put("data2", data2);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent to Unity.
            return;
        }
        UnityPlayer.UnitySendMessage(CALLBACK_FUNCTION, "OnCommonJsonMsg", object.toString());
    }
}
