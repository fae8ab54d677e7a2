package com.belrivel.qzzj.bean;

/**
 * A leave type row in the request form; type "2" marks the selected row, "1" the others.
 */
public class QJTypeBean {

    private String type;
    private String name;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
