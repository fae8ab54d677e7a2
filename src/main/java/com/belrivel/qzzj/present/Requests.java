package com.belrivel.qzzj.present;

import androidx.core.util.Consumer;

import com.belrivel.qzzj.bean.MorePicUpBean;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cc.runa.rsupport.network.BaseResult;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * What the presenters (and the market's publish screen) share: the request envelope and the picture upload
 * (index/upload_more_pics).
 */
public final class Requests {

    private Requests() {
    }

    /**
     * Adds the token to map and returns the form: map as encrypted JSON under "param".
     */
    public static HashMap<String, Object> param(HashMap<String, Object> map) {
        map.put("token", SPUtil.getString(Utils.getApp(), "token", ""));
        HashMap<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        return params;
    }

    /**
     * Runs the request off the main thread; a code-200 answer goes to ok, any other shows its msg.
     */
    public static <T extends BaseResult> void ifOk(Observable<T> request, Consumer<T> ok) {
        request.compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<T>() {
                    @Override
                    public void onSuccess(T result) {
                        if (result.getCode() != 200) {
                            ToastUtils.showShort(result.getMsg());
                        } else {
                            ok.accept(result);
                        }
                    }
                });
    }

    /**
     * Uploads the chosen pictures as "file[]" parts; the reply's data.lc_pic holds their URLs.
     */
    public static Observable<MorePicUpBean> upload(List<LocalMedia> pics) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (LocalMedia media : pics) {
            File file = new File(StringUtils.isEmpty(media.getAndroidQToPath()) ? media.getRealPath() : media.getAndroidQToPath());
            parts.add(MultipartBody.Part.createFormData("file[]", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        return RetrofitUtils.getInstance().getservice().morePicUp(parts).compose(RxUtils.applySchedulers());
    }
}
