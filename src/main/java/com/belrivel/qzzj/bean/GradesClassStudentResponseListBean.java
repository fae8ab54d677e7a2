/*
 * Students of a class nested under data.users as StudentUser entries; fields are public.
 */
package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

public class GradesClassStudentResponseListBean extends BaseResult {

    public DataBean data;

    public static class DataBean {
        public List<StudentUser> users;
    }
}
