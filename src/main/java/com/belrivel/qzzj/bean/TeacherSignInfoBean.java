/*
 * Response that pairs attendance totals with a list of per-student records. Data holds several int
 * counters and a sign_time string, plus other_list of OtherList entries. Each entry keeps two ids,
 * the student's name, avatar and class, and both the plain-record fields and the leave fields, so
 * one type serves both record kinds. All fields are private and read through getters only.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * Attendance statistics and one page of records (User/sign_statistics).
 */
public class TeacherSignInfoBean extends BaseResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The counters are independent ints; nothing here checks that they add up to total_number
         * or all_number, and any absent one reads as 0.
         */
        private int sign_number;
        private int total_number;
        private int people_number;
        private int leave_number;
        private int apply_number;
        private int miss_number;
        private int all_number;
        /**
         * Kept as a string, unparsed.
         */
        private String sign_time;
        /**
         * Null unless the response fills it, so callers must tell a missing list from an empty
         * one.
         */
        private List<OtherList> other_list;

        public int getSign_number() {
            return sign_number;
        }

        public int getTotal_number() {
            return total_number;
        }

        public int getPeople_number() {
            return people_number;
        }

        public int getLeave_number() {
            return leave_number;
        }

        public int getApply_number() {
            return apply_number;
        }

        public int getMiss_number() {
            return miss_number;
        }

        public int getAll_number() {
            return all_number;
        }

        public String getSign_time() {
            return sign_time;
        }

        public List<OtherList> getOther_list() {
            return other_list;
        }

        /**
         * One attendance record: a plain entry (insert_time, content) or a leave (start, end,
         * type name).
         */
        public static class OtherList {
            /** The student's user id. */
            private String id;
            /** The record's id. */
            private String other_id;
            private String avatar;
            private String truename;
            private String ss_name;
            /**
             * className is camelCase while its siblings are snake_case, so if fields are mapped by
             * name the response key must match it exactly.
             */
            private String className;
            private String title;
            private String insert_time;
            private String content;
            /**
             * Leave fields sit beside the plain-record ones on the same object, so an entry of one
             * kind simply leaves the other kind's fields null.
             */
            private String start_time;
            private String end_time;
            private String name;

            public String getId() {
                return id;
            }

            public String getOther_id() {
                return other_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTruename() {
                return truename;
            }

            public String getSs_name() {
                return ss_name;
            }

            public String getClassName() {
                return className;
            }

            public String getTitle() {
                return title;
            }

            public String getInsert_time() {
                return insert_time;
            }

            public String getContent() {
                return content;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getName() {
                return name;
            }
        }
    }
}
