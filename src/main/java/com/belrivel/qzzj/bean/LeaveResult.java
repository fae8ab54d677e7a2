package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * One page of the student's own requests (User/my_leave, Apply/my_apply).
 */
public class LeaveResult extends BaseResult {

    public List<LeaveBean> data;
    /** The page size the server uses. */
    public int page_num;

    public static class LeaveBean {
        public int id;
        /** 1 pending, 2 approved, 3 rejected, 4 cancelled. */
        public int status;
        /** Non-zero once the student has signed back in. */
        public int if_hq;
        public String hq_time;
        public String title;
        public String create_time;
        public String name;
        public String start_time;
        public String end_time;
    }
}
