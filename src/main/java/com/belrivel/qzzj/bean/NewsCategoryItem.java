/*
 * A plain category value built in code through its constructor; id and title cannot change once
 * set, since there are no setters.
 */
package com.belrivel.qzzj.bean;

/**
 * 新闻分类；id 0 为“全部”
 */
public class NewsCategoryItem {
    private int id;
    private String title;

    public NewsCategoryItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
