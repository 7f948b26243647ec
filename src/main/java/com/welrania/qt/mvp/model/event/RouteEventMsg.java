/*
 * Event carrying a single message string set at construction, with no getter.
 */
package com.welrania.qt.mvp.model.event;

/**
 * 请求地图规划路线的事件
 */
public class RouteEventMsg {
    private String message;

    public RouteEventMsg(String message) {
        this.message = message;
    }
}
