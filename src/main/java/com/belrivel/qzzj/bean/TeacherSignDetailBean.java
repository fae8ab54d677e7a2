/*
 * Response carrying one request's full record in a single Data object: the student's and reviewing
 * teacher's names and avatars, class and dorm, the request's name, times, reason, status and
 * remark, plus a list of file strings. Every field is private and the class has no setters, so a
 * screen can only display what was received.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * One request as the reviewing teacher sees it (User/teacher_leave_show, Apply/apply_detail).
 */
public class TeacherSignDetailBean extends BaseResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String truename;
        private String class_name;
        private String dormitory_name;
        private String avatar;
        private String teacher_avatar;
        private String teacher_name;
        /**
         * is_leaving and status are raw ints with no constants or checks here; an absent value
         * reads as 0.
         */
        private int is_leaving;
        /**
         * Times stay strings as sent; nothing here parses them or checks start_time against
         * end_time or rest_time.
         */
        private String leave_time;
        private int status;
        private String remark;
        private String create_time;
        private String name;
        private String start_time;
        private String end_time;
        private String rest_time;
        private String reason;
        /**
         * Null unless the response fills it, so callers should check before iterating over the
         * file strings.
         */
        private List<String> file;

        public String getTruename() {
            return truename;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getDormitory_name() {
            return dormitory_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public int getIs_leaving() {
            return is_leaving;
        }

        public String getLeave_time() {
            return leave_time;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getRest_time() {
            return rest_time;
        }

        public String getReason() {
            return reason;
        }

        public List<String> getFile() {
            return file;
        }
    }
}
