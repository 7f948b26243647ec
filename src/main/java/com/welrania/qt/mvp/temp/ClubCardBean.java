/*
 * Describes one parking club card with text fields for dates, plate, price and a status flag, plus
 * two booleans. Two constructors differ only in their eighth argument: a boolean sets isFenCun and
 * leaves info null, while a String sets info and leaves isFenCun false. The end state is reachable
 * through two accessor pairs that share one field.
 */
package com.welrania.qt.mvp.temp;

public class ClubCardBean {
    private String title;
    private String flag;
    private String buyTime;
    private String endTime;
    private String fencunTime;
    private String carPlate;
    /**
     * Read by both getIsEnd and isEnd and written by both setIsEnd and setEnd, so either naming
     * style sees the same value.
     */
    private boolean isEnd;
    private String info;
    private String price;

    /**
     * Only the first constructor assigns it; otherwise it keeps Java's default of false until
     * setFenCun is called.
     */
    private boolean isFenCun;

    /**
     * Leaves info null, so screens showing the card text must handle a missing description for
     * cards built this way.
     */
    public ClubCardBean(String title, String flag, String buyTime, String endTime, String fencunTime, String carPlate, boolean isEnd, boolean isFenCun, String price) {
        this.title = title;
        this.flag = flag;
        this.buyTime = buyTime;
        this.endTime = endTime;
        this.fencunTime = fencunTime;
        this.carPlate = carPlate;
        this.isEnd = isEnd;
        this.isFenCun = isFenCun;
        this.price = price;
    }
    /**
     * A null literal as the eighth argument resolves to this overload, since a boolean parameter
     * cannot take null.
     */
    public ClubCardBean(String title, String flag, String buyTime, String endTime, String fencunTime, String carPlate, boolean isEnd,String info,String price) {
        this.title = title;
        this.flag = flag;
        this.buyTime = buyTime;
        this.endTime = endTime;
        this.fencunTime = fencunTime;
        this.carPlate = carPlate;
        this.isEnd = isEnd;
        this.info = info;
        this.price= price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFencunTime() {
        return fencunTime;
    }

    public void setFencunTime(String fencunTime) {
        this.fencunTime = fencunTime;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public boolean getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public boolean isFenCun() {
        return isFenCun;
    }

    public void setFenCun(boolean fenCun) {
        isFenCun = fenCun;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
