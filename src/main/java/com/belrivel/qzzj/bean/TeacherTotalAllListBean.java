/*
 * Response whose data is a flat public list of username and score pairs, both kept as strings.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 群班考各学生总分（score/teacher_all_exam_student_list），高分在前
 */
public class TeacherTotalAllListBean extends BaseResult {

    public List<Data> data;

    public static class Data {
        public String username;
        public String score;
    }
}
