/*
 * Server reply for one leave request. Its data field holds who asked and where, the start, end and
 * leave times as strings, the reason and remark, the reviewing teacher, integer status codes, and
 * a list of attached file strings.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

public class LeaveDetailsResult extends BaseResult{

    public LeaveDetailsBean data;

    public static class LeaveDetailsBean {

        public int id;
        public String school_name;
        public String name;
        public String avatar;
        public String truename;
        public String create_time;
        public String start_time;
        public String end_time;
        public String leave_time;
        public String rest_time;
        public String reason;
        public String remark;
        public String teacher_name;
        public String teacher_avatar;
        /**
         * status and is_leaving are raw integer codes whose meanings are not defined in this
         * class.
         */
        public int status;
        public String number_id;
        public int is_leaving;
        public List<String> file;
    }
}
