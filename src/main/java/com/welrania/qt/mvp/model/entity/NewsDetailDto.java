/*
 * Holds one article for the detail page: title, publication date, body text and picture, all as
 * read-only strings.
 */
package com.welrania.qt.mvp.model.entity;

/**
 * 资讯详情
 */
public class NewsDetailDto {
    private String title;
    private String pubDate;
    private String content;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
