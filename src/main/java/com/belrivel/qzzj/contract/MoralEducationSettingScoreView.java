/*
 * Callbacks for three levels of ScoreLevelResultBean plus a fourth via onFindStand, the uploaded
 * pictures as a string array, and a success signal carrying no payload.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.ScoreLevelResultBean;

public interface MoralEducationSettingScoreView extends BaseView {
    void getLevel1(ScoreLevelResultBean result);

    void getLevel2(ScoreLevelResultBean result);

    void getLevel3(ScoreLevelResultBean result);

    void onFindStand(ScoreLevelResultBean result);

    void uploadPicsSuccess(String[] picList);

    void setScoreSuccess();
}
