/*
 * Submits teacher and student sign-up forms built by the caller. Requests.param adds the token to
 * the caller's map and encrypts it. Success is reported to the view when one is attached.
 */
package com.belrivel.qzzj.present;

import java.util.HashMap;

import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.bean.SignUpStudentBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.view.SignUpView;

public class SignUpPresenter extends BasePresenter<SignUpView> {

    /**
     * 教师注册
     */
    public void signTeacher(HashMap<String, Object> map) {
        // Teacher sign-up goes through Requests.ifOk, so a message is shown only on failure, and
        // the view hears only of code 200.
        Requests.ifOk(RetrofitUtils.getInstance().getservice().signUpTeacher(Requests.param(map)), bean -> {
            if (mView != null) mView.signUpTeacher(bean);
        });
    }

    /**
     * 学生注册
     */
    public void signStudent(HashMap<String, Object> map) {
        RetrofitUtils.getInstance().getservice().signUpStudent(Requests.param(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<SignUpStudentBean>() {
                    @Override
                    public void onSuccess(SignUpStudentBean bean) {
                        // The msg is shown whatever the code, so a success message appears too.
                        ToastUtils.showShort(bean.getMsg());
                        // The view is called only for code 200 with non-null data; any other reply
                        // ends after the toast.
                        if (bean.getCode() == 200 && bean.data != null && mView != null) {
                            mView.signUpStudent(bean);
                        }
                    }
                });
    }
}
