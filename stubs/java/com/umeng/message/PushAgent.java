// Stand-in for Umeng push's PushAgent: alias calls answer through their callbacks; messages come only from tests.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** No push server is reached: a message reaches the app's handler only through {@link #receiveForTests}. */
public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    /** binds this device to the alias, replacing any other alias of the type */
    public void addExclusiveAlias(final String alias, String type, final UTrack.ICallBack callback) {
        // No server is asked and the type is ignored: the callback always reports success, posted
        // to the main thread, whereas the real call passes on the server's answer and can fail.
        answer(callback, "alias " + alias + " set");
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /** for tests only: delivers a pushed message to the handler the app registered */
    public static void receiveForTests(UMessage msg) {
        PushAgent agent = instance;
        if (agent != null && agent.messageHandler != null) {
            if (msg.custom != null) {
                agent.messageHandler.dealWithCustomMessage(agent.context, msg);
            } else {
                agent.messageHandler.dealWithNotificationMessage(agent.context, msg);
            }
        }
    }

    private static void answer(final UTrack.ICallBack callback, final String message) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMessage(true, message));
        }
    }
}
