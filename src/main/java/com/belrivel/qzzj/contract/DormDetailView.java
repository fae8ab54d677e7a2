/*
 * Callbacks a screen implements to receive a dorm's detail, its integral records, the week list
 * and a module permission check result, each on its own method.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.CheckModulePermissionBeanResult;
import com.belrivel.qzzj.bean.DormDetailResultBean;
import com.belrivel.qzzj.bean.DormIntegralDetailResultBean;
import com.belrivel.qzzj.bean.TeamWeekListBean;

public interface DormDetailView extends BaseView {
    void getDormDetail(DormDetailResultBean result);

    void getDormIntegralDetailList(DormIntegralDetailResultBean result);

    void setWeekResult(TeamWeekListBean result);

    /**
     * Receives the list position of the deleted entry, so the screen can drop that row rather than
     * reload the whole list.
     */
    void deleteIntegralSuccess(int adapterPosition);

    void onCheckModulePermission(CheckModulePermissionBeanResult result);
}
