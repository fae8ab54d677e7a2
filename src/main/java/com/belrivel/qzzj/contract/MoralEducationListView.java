/*
 * Callbacks for the moral education list screen: the student record list, data for the named
 * chart, and a module permission check result, each passed in as its own bean.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.CheckModulePermissionBeanResult;
import com.belrivel.qzzj.bean.DeYuWuWeiTuData;
import com.belrivel.qzzj.bean.StudentMoralEducationListResponseBean;

public interface MoralEducationListView extends BaseView {
    void getStudentMoralEducationData(StudentMoralEducationListResponseBean studentMoralEducationListResponseBean);

    void onSetDeYuWuWeiTu(DeYuWuWeiTuData data);

    void onCheckModulePermission(CheckModulePermissionBeanResult data);

}
