/*
 * Single callback delivering a StudyHomeBean to the implementing screen.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.StudyHomeBean;

public interface HomeStudyView extends BaseView {
    void HomeStudy(StudyHomeBean data);
}
