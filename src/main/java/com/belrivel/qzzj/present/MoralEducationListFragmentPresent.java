/*
 * Loads a paged list of one student's moral-education score records and withdraws single score
 * entries. Each call builds a field map, and Requests.param adds the stored token and encrypts the
 * map into a form. The reply goes to the view only when mView is non-null.
 */
package com.belrivel.qzzj.present;

import com.belrivel.qzzj.bean.StudentMoralEducationListResponseBean;
import com.belrivel.qzzj.contract.MoralEducationListFragmentnView;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;

import java.util.HashMap;

import cc.runa.rsupport.frame.BasePresenter;

public class MoralEducationListFragmentPresent extends BasePresenter<MoralEducationListFragmentnView> {

    /**
     * type: 0 all, 1 additions, 2 deductions.
     */
    public void getMoralEducationList(String userId, int type, int page) {
        // type 0, 1 or 2 and page go into the form as ints; nothing here checks their range.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("type", type);
        map.put("page", page);
        // The list reply reaches the view without any check of its code.
        RetrofitUtils.getInstance().getservice().getMoralEducationList(Requests.param(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<StudentMoralEducationListResponseBean>() {
                    @Override
                    public void onSuccess(StudentMoralEducationListResponseBean result) {
                        if (mView != null) {
                            mView.getStudentMoralEducationData(result);
                        }
                    }
                });
    }

    public void onUndoScroeSetting(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Requests.ifOk shows the server msg for any non-200 code, so onUndoScoreSetting only ever
        // gets successful replies.
        Requests.ifOk(RetrofitUtils.getInstance().getservice().onUndoScroeSetting(Requests.param(map)), result -> {
            if (mView != null) mView.onUndoScoreSetting(result);
        });
    }
}
