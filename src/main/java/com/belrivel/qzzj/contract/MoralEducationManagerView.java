/*
 * Single callback handing the implementing screen a GradesResponseListBean result.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.GradesResponseListBean;

public interface MoralEducationManagerView extends BaseView {
    void setGradeClass(GradesResponseListBean result);
}
