/*
 * Immutable service point row: title, address and distance are fixed in the constructor, and
 * distance stays display text, so sorting by it would need parsing first.
 */
package com.welrania.qt.mvp.temp;

/**
 * 服务网点
 */
public class WebsiteServiceBean {
    private String title;
    private String address;
    private String distance;

    public WebsiteServiceBean(String title, String address, String distance) {
        this.title = title;
        this.address = address;
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }
}
