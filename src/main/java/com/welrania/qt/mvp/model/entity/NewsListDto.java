/*
 * Holds one carousel entry: code identifies the item and pic is its image.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 首页轮播的资讯
 */
public class NewsListDto {
    private String code;
    private String pic;

    public String getCode() {
        return code;
    }

    public String getPic() {
        return pic;
    }
}
