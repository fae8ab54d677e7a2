package com.belrivel.qzzj.present;

import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.bean.HomeNewsBean;
import com.belrivel.qzzj.contract.HomeNewsView;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;

import java.util.HashMap;

/**
 * 学校新闻（news/index）：keys token、page、classId
 */
public class HomeNewsPresent extends BasePresenter<HomeNewsView> {

    public void Home(HashMap<String, Object> map) {
        RetrofitUtils.getInstance().getservice().HomeNews(Requests.param(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<HomeNewsBean>() {
                    @Override
                    public void onSuccess(HomeNewsBean bean) {
                        if (bean.getCode() != 200) {
                            ToastUtils.showShort(bean.getMsg());
                        } else if (mView != null) {
                            mView.HomeNews(bean);
                        }
                    }
                });
    }
}
