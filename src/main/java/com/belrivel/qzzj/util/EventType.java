/*
 * An EventBus message holding a position, a type string and an id list. All three are final and
 * set only by the constructor, with no checks.
 */
package com.belrivel.qzzj.util;

import java.util.List;

/**
 * EventBus 事件：位置、类型和一组值
 */
public class EventType {

    private final int pos;
    private final String type;
    private final List<String> idList;

    public EventType(int pos, String type, List<String> idList) {
        this.pos = pos;
        this.type = type;
        this.idList = idList;
    }

    public int getPos() {
        return pos;
    }

    public String getType() {
        return type;
    }

    public List<String> getIdList() {
        return idList;
    }
}
