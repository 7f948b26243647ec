/*
 * Carries one ticket's display data: text for title, validity time, info and range, and booleans
 * for status, whether it has been got and whether it is used. The constructor sets all seven
 * fields without validation, so any string may be null.
 */
package com.welrania.qt.mvp.temp;

public class TicketBean {
    private String title;
    private String indateTime;
    private boolean tickerStatus;
    private String showInfo;
    private String range;
    private boolean isGet;
    private boolean isUse;

    /**
     * Both trailing booleans are positional, so isGet comes before isUse and swapping them still
     * compiles.
     */
    public TicketBean(String title, String indateTime, boolean tickerStatus, String showInfo, String range, boolean isGet,boolean isUse) {
        this.title = title;
        this.indateTime = indateTime;
        this.tickerStatus = tickerStatus;
        this.showInfo = showInfo;
        this.range = range;
        this.isGet = isGet;
        this.isUse = isUse;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndateTime() {
        return indateTime;
    }

    public void setIndateTime(String indateTime) {
        this.indateTime = indateTime;
    }

    public boolean isTickerStatus() {
        return tickerStatus;
    }

    public void setTickerStatus(boolean tickerStatus) {
        this.tickerStatus = tickerStatus;
    }

    public String getShowInfo() {
        return showInfo;
    }

    public void setShowInfo(String showInfo) {
        this.showInfo = showInfo;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    /**
     * Reports the value given to the constructor's isGet argument or to the latest setGet call.
     */
    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

}
