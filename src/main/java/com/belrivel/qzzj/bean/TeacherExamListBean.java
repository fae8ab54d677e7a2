/*
 * Response holding one list of exams, each entry carrying ids, subject, title, score figures, a
 * type and an exam time, all private and read through getters with no setters. Most values arrive
 * as strings, so callers parse max_score, avg_score and pass_rate themselves; exam_time alone is a
 * long.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 教师的考试列表
 */
public class TeacherExamListBean extends BaseResult {

    /**
     * Null unless the response fills it; getData and getList return whatever was set, with no
     * empty-list default.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Ids, subject_id and team_exam_id included, are strings, so compare them with equals
             * rather than ==.
             */
            private String id;
            private String class_id;
            private String team_exam_id;
            private String subject_id;
            private String subject_name;
            private String title;
            /**
             * Score figures are strings exactly as received; no parsing, rounding or range check
             * happens here.
             */
            private String max_score;
            private String avg_score;
            private String pass_rate;
            /**
             * 1 群班考（无及格率），其它为单科考试
             */
            private int type;
            private long exam_time;

            public String getId() {
                return id;
            }

            public String getClass_id() {
                return class_id;
            }

            public String getTeam_exam_id() {
                return team_exam_id;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public String getTitle() {
                return title;
            }

            public String getMax_score() {
                return max_score;
            }

            public String getAvg_score() {
                return avg_score;
            }

            public String getPass_rate() {
                return pass_rate;
            }

            /**
             * An absent type reads as 0, the default for an unset int, which falls under the
             * single-subject case of the rule above.
             */
            public int getType() {
                return type;
            }

            /**
             * Returns 0 when the field was never set, the default for a long.
             */
            public long getExam_time() {
                return exam_time;
            }
        }
    }
}
