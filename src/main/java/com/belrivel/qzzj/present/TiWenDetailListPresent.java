/*
 * Loads one page of the TiWen detail list. It hands the reply, unchecked, to the view when one is
 * attached.
 */
package com.belrivel.qzzj.present;

import com.belrivel.qzzj.bean.TiWenDetailListBean;
import com.belrivel.qzzj.contract.TiWenDetailListView;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;

import java.util.HashMap;

import cc.runa.rsupport.frame.BasePresenter;

public class TiWenDetailListPresent extends BasePresenter<TiWenDetailListView> {

    public void getTiWenDetailList(int page) {
        HashMap<String, Object> map = new HashMap<>();
        // page is the only field besides the token that Requests.param adds.
        map.put("page", page);
        RetrofitUtils.getInstance().getservice().getTiWenDetailList(Requests.param(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<TiWenDetailListBean>() {
                    @Override
                    public void onSuccess(TiWenDetailListBean result) {
                        if (mView != null) {
                            mView.onGetTiWenDetailList(result);
                        }
                    }
                });
    }
}
