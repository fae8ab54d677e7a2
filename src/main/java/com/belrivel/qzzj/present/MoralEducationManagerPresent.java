/*
 * Fetches the grade list for the moral-education manager screen. It passes the reply to the view,
 * when one is attached, without checking its code.
 */
package com.belrivel.qzzj.present;

import com.belrivel.qzzj.bean.GradesResponseListBean;
import com.belrivel.qzzj.contract.MoralEducationManagerView;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;

import java.util.HashMap;

import cc.runa.rsupport.frame.BasePresenter;

public class MoralEducationManagerPresent extends BasePresenter<MoralEducationManagerView> {

    public void getGradeList() {
        // The empty map still passes through Requests.param, so the form carries the token and
        // nothing else.
        RetrofitUtils.getInstance().getservice().getGradeList(Requests.param(new HashMap<>()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<GradesResponseListBean>() {
                    @Override
                    public void onSuccess(GradesResponseListBean result) {
                        if (mView != null) {
                            mView.setGradeClass(result);
                        }
                    }
                });
    }
}
