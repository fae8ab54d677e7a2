package com.belrivel.qzzj.bean;

/**
 * An approver row in the request form; type "2" marks the selected row, "1" the others.
 */
public class QJPeopleBean extends QJTypeBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
