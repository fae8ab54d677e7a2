/*
 * Fetches the video categories and list and passes the reply, unchecked, to the view when one is
 * attached.
 */
package com.belrivel.qzzj.present;

import java.util.HashMap;

import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.bean.VideoListBean;
import com.belrivel.qzzj.contract.VideoListView;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;

public class VideoListPresent extends BasePresenter<VideoListView> {

    /**
     * 视频分类和视频列表：token, page, type（分类 id，空为全部）
     */
    public void VideoList(HashMap<String, String> map) {
        // Unlike Requests.param, this encrypts the caller's map as is and adds no token. The map
        // must therefore already hold every field the doc comment lists, including the token.
        HashMap<String, Object> params = new HashMap<>();
        // Values are strings only, since the map is typed HashMap<String, String>.
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().VideoList(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<VideoListBean>() {
                    @Override
                    public void onSuccess(VideoListBean bean) {
                        if (mView != null) {
                            mView.VideoListHome(bean);
                        }
                    }
                });
    }
}
