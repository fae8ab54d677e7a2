/*
 * Response whose data is a flat public list of username and score pairs, both kept as strings.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 单科考试各学生成绩（Score/subject_exam_student_list），高分在前
 */
public class SubjectExamStudentListBean extends BaseResult {

    public List<Data> data;

    public static class Data {
        public String username;
        public String score;
    }
}
