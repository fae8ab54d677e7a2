/*
 * Response whose data is a list of entries, each holding a student's truename with start_time and
 * end_time strings.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * The students of a class whose request of one kind is approved (Apply/get_user_list).
 */
public class StudentListForSchoolBean extends BaseResult {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * All fields are private with getters only and no setters, so entries are read-only to
     * callers; the times stay raw strings and nothing here parses them or checks that start_time
     * comes before end_time.
     */
    public static class Data {
        private String truename;
        private String start_time;
        private String end_time;

        public String getTruename() {
            return truename;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
