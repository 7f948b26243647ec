/*
 * Carries one change through EventBus. Each constructor sets exactly one field and leaves the
 * other null, so a subscriber tells the two kinds apart by which getter returns non-null.
 */
package com.welrania.qt.mvp.model.entity;

import android.net.Uri;

/**
 * EventBus 事件: 文字消息 (如新昵称) 或新头像的 Uri
 */
public class EventMsg {
    private String message;
    private Uri headUri;

    public EventMsg(String message) {
        this.message = message;
    }

    public EventMsg(Uri headUri) {
        this.headUri = headUri;
    }

    public String getMessage() {
        return message;
    }

    public Uri getHeadUri() {
        return headUri;
    }
}
