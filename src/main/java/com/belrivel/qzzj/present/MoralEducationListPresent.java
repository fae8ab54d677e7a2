/*
 * Backs the moral-education overview screen. One request asks whether the user may use the
 * moral-education module. The other fetches a student's five-axis graph data. Both build an
 * encrypted form through Requests.param and call the view only when mView is non-null.
 */
package com.belrivel.qzzj.present;

import com.belrivel.qzzj.bean.CheckModulePermissionBeanResult;
import com.belrivel.qzzj.bean.DeYuWuWeiTuBean;
import com.belrivel.qzzj.contract.MoralEducationListView;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;

import java.util.HashMap;

import cc.runa.rsupport.frame.BasePresenter;

public class MoralEducationListPresent extends BasePresenter<MoralEducationListView> {

    /**
     * Module type 3: moral-education scores (1 is sign-in, 2 dormitory rating).
     */
    public void onCheckModulePermission() {
        HashMap<String, Object> map = new HashMap<>();
        // The type is fixed at 3, so this presenter only ever asks about the moral-education
        // module.
        map.put("type", 3);
        RetrofitUtils.getInstance().getservice().checkModulePermission(Requests.param(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<CheckModulePermissionBeanResult>() {
                    @Override
                    public void onSuccess(CheckModulePermissionBeanResult result) {
                        if (mView != null) {
                            // The result is passed on without checking its code; what it permits
                            // is decided by the view.
                            mView.onCheckModulePermission(result);
                        }
                    }
                });
    }

    /**
     * The student's five-axis graph; nothing is shown when the reply has no data.
     */
    public void onGetDeYuWuWeiTu(String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        RetrofitUtils.getInstance().getservice().onGetDeYuWuWeiTu(Requests.param(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<DeYuWuWeiTuBean>() {
                    @Override
                    public void onSuccess(DeYuWuWeiTuBean result) {
                        // The && order means result.data is read only when a view is attached, and
                        // only the data part, not the whole reply, reaches the view.
                        if (mView != null && result.data != null) {
                            mView.onSetDeYuWuWeiTu(result.data);
                        }
                    }
                });
    }
}
