/*
 * Handles the TiWen report screen. It loads today's entry, uploads pictures tagged by slot type,
 * and submits a report with morning, afternoon and evening values, two flags and two code strings.
 * Each request goes through Requests.param. Uploads and submissions show the server msg on a
 * non-200 code and call the view only on success.
 */
package com.belrivel.qzzj.present;

import com.belrivel.qzzj.bean.MorePicUpBean;
import com.belrivel.qzzj.bean.TiWenDetailBean;
import com.belrivel.qzzj.contract.TiWenDetailView;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

import cc.runa.rsupport.frame.BasePresenter;

public class TiWenDetailPresent extends BasePresenter<TiWenDetailView> {

    /**
     * Today's report (if any) and the number of days reported.
     */
    public void getTiWenDetail() {
        RetrofitUtils.getInstance().getservice().getTiWenDetail(Requests.param(new HashMap<>()))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<TiWenDetailBean>() {
                    @Override
                    public void onSuccess(TiWenDetailBean result) {
                        if (mView != null) {
                            mView.onGetTiWenDetail(result);
                        }
                    }
                });
    }

    /**
     * type is handed back with the URLs: 1 health code, otherwise travel code.
     */
    public void uploadPicList(List<LocalMedia> pics, int type) {
        // Requests.upload has already applied the schedulers, so this subscriber only routes the
        // reply.
        Requests.upload(pics).subscribe(new ResponseSubscriber<MorePicUpBean>() {
            @Override
            public void onSuccess(MorePicUpBean result) {
                if (result.getCode() != 200) {
                    ToastUtils.showShort(result.getMsg());
                } else if (mView != null) {
                    // type is passed back unchanged with the URLs so the view can tell which
                    // picture slot they fill.
                    mView.uploadPicsSuccess(result.getData().getLc_pic(), type);
                }
            }
        });
    }

    /**
     * isHealth and isGoOut are sent as ints and the rest as strings. Nothing is validated here.
     */
    public void uploadTiWen(String morning, String afternoon, String evening, int isHealth, int isGoOut,
                            String healthCode, String routeCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("morning", morning);
        map.put("afternoon", afternoon);
        map.put("evening", evening);
        map.put("isHealth", isHealth);
        map.put("isGoOut", isGoOut);
        map.put("healthCode", healthCode);
        map.put("routeCode", routeCode);
        // On a non-200 code only the server msg is shown, and uploadTIWenSuccess is not called.
        Requests.ifOk(RetrofitUtils.getInstance().getservice().uploadTiWenDetail(Requests.param(map)), result -> {
            if (mView != null) mView.uploadTIWenSuccess(result);
        });
    }
}
