/*
 * Delivers a student's score list response, and signals an undone score setting through a plain
 * BaseResult with no typed payload.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;
import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.bean.StudentMoralEducationListResponseBean;

public interface MoralEducationListFragmentnView extends BaseView {
    void getStudentMoralEducationData(StudentMoralEducationListResponseBean result);

    void onUndoScoreSetting(BaseResult result);
}
