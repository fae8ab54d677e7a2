/*
 * An EventBus message pairing a selected tab position with the list of all titles. Both are final
 * and set once in the constructor.
 */
package com.belrivel.qzzj.util;

import java.util.List;

/**
 * EventBus 事件：选中的标签位置和全部标题
 */
public class Event {

    private final int position;
    private final List<String> titles;

    public Event(int position, List<String> titles) {
        this.position = position;
        this.titles = titles;
    }

    public int getPosition() {
        return position;
    }

    public List<String> getTitles() {
        return titles;
    }
}
