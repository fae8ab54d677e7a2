/*
 * Three callbacks, one per response: grade classes, a class's students, and a search result whose
 * data groups matching students under their class.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.GradesClassResponseListBean;
import com.belrivel.qzzj.bean.GradesClassStudentResponseListBean;
import com.belrivel.qzzj.bean.SearchStudentResponseListBean;

public interface MoralEducationStudentView extends BaseView {
    void getGradeClass(GradesClassResponseListBean result);

    void getGradeClassStudent(GradesClassStudentResponseListBean result);

    void getSearchStudent(SearchStudentResponseListBean result);
}
