/*
 * Supplies the data for picking a student in moral education: the classes of a grade, the students
 * of a class, and a keyword search scoped to a grade. The three methods share no state. Each
 * builds an encrypted form through Requests.param and passes the reply to its own view callback
 * when mView is non-null. None of them checks the reply code.
 */
package com.belrivel.qzzj.present;

import com.belrivel.qzzj.bean.GradesClassResponseListBean;
import com.belrivel.qzzj.bean.GradesClassStudentResponseListBean;
import com.belrivel.qzzj.bean.SearchStudentResponseListBean;
import com.belrivel.qzzj.contract.MoralEducationStudentView;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;

import java.util.HashMap;

import cc.runa.rsupport.frame.BasePresenter;

public class MoralEducationStudentPresent extends BasePresenter<MoralEducationStudentView> {

    /**
     * Keyed by grade, the same field that also scopes onSearchStudent. The class list goes to
     * getGradeClass.
     */
    public void getGradeClassList(String grade) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("grade", grade);
        RetrofitUtils.getInstance().getservice().getGradeClassList(Requests.param(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<GradesClassResponseListBean>() {
                    @Override
                    public void onSuccess(GradesClassResponseListBean result) {
                        if (mView != null) {
                            mView.getGradeClass(result);
                        }
                    }
                });
    }

    /**
     * The only lookup keyed by class_id rather than grade. Its reply goes to getGradeClassStudent
     * unfiltered.
     */
    public void getGradeClassStudentList(String classId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("class_id", classId);
        RetrofitUtils.getInstance().getservice().getGradeClassStudentList(Requests.param(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<GradesClassStudentResponseListBean>() {
                    @Override
                    public void onSuccess(GradesClassStudentResponseListBean result) {
                        if (mView != null) {
                            mView.getGradeClassStudent(result);
                        }
                    }
                });
    }

    /**
     * keyword and grade are always sent together as given. How an empty keyword or grade is
     * treated is left to the server.
     */
    public void onSearchStudent(String keyword, String grade) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("grade", grade);
        RetrofitUtils.getInstance().getservice().onSearchStudent(Requests.param(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<SearchStudentResponseListBean>() {
                    @Override
                    public void onSuccess(SearchStudentResponseListBean result) {
                        if (mView != null) {
                            mView.getSearchStudent(result);
                        }
                    }
                });
    }
}
