/*
 * Drives the scoring screen: a three-level cascade of standards, a keyword search for standards,
 * picture upload and score submission. All four lookups share the private subscribe helper, and it
 * routes each reply by a level tag to the matching view callback. uploadPicList returns the
 * uploaded URL list to the view. setScore takes URLs as an array and joins them into one field.
 */
package com.belrivel.qzzj.present;

import android.text.TextUtils;

import com.belrivel.qzzj.bean.MorePicUpBean;
import com.belrivel.qzzj.bean.ScoreLevelResultBean;
import com.belrivel.qzzj.contract.MoralEducationSettingScoreView;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;

import cc.runa.rsupport.frame.BasePresenter;
import io.reactivex.Observable;

public class MoralEducationSettingScorePresent extends BasePresenter<MoralEducationSettingScoreView> {

    public void getScoreLevel1() {
        // Level 1 takes no fields besides the token that Requests.param adds.
        subscribe(RetrofitUtils.getInstance().getservice().getMoralEducationScroeLevel1(Requests.param(new HashMap<>())), 1);
    }

    /**
     * id: the chosen level-1 item.
     */
    public void getScoreLevel2(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscribe(RetrofitUtils.getInstance().getservice().getMoralEducationScroeLevel2(Requests.param(map)), 2);
    }

    /**
     * id: the chosen level-2 item.
     */
    public void getScoreLevel3(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        subscribe(RetrofitUtils.getInstance().getservice().getMoralEducationScroeLevel3(Requests.param(map)), 3);
    }

    /**
     * Standards by code or keyword: standard_list asked with a keyword instead of a level-2 id
     * answers in data.noticeStandard.
     */
    public void onFindStandard(String keyword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        // Tag 0 reuses the level-3 endpoint with a keyword instead of an id. The reply goes to
        // onFindStand.
        subscribe(RetrofitUtils.getInstance().getservice().getMoralEducationScroeLevel3(Requests.param(map)), 0);
    }

    /**
     * level only chooses the callback. Every lookup yields the same ScoreLevelResultBean type, and
     * no reply code is checked before the view gets it.
     */
    private void subscribe(Observable<ScoreLevelResultBean> request, int level) {
        request.compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<ScoreLevelResultBean>() {
                    @Override
                    public void onSuccess(ScoreLevelResultBean result) {
                        if (mView == null) {
                            return;
                        }
                        if (level == 1) {
                            mView.getLevel1(result);
                        } else if (level == 2) {
                            mView.getLevel2(result);
                        } else if (level == 3) {
                            mView.getLevel3(result);
                        } else {
                            // Any tag other than 1, 2 or 3 lands here, not just 0.
                            mView.onFindStand(result);
                        }
                    }
                });
    }

    public void uploadPicList(List<LocalMedia> pics) {
        Requests.upload(pics).subscribe(new ResponseSubscriber<MorePicUpBean>() {
            @Override
            public void onSuccess(MorePicUpBean result) {
                // A non-200 code only shows the server msg and never reaches the view.
                if (result.getCode() != 200) {
                    ToastUtils.showShort(result.getMsg());
                } else if (mView != null) {
                    // On code 200 the reply's data is read directly for its lc_pic URL list.
                    mView.uploadPicsSuccess(result.getData().getLc_pic());
                }
            }
        });
    }

    /**
     * Scores a student against a level-3 standard; accessTime is yyyy-MM-dd, pics the uploaded
     * URLs (sent comma-separated, as the score list gives them back).
     */
    public void setScore(String userId, String standardId, String accessTime, String result, String[] pics) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("id", standardId);
        map.put("accessTime", accessTime);
        map.put("result", result);
        // A null array sends an empty string, and so does an empty array. For example,
        // {"a.jpg","b.jpg"} becomes "a.jpg,b.jpg".
        map.put("picUrl", pics == null ? "" : TextUtils.join(",", pics));
        // Requests.ifOk shows the msg on a non-200 code, so setScoreSuccess, which takes no
        // argument, runs only on code 200.
        Requests.ifOk(RetrofitUtils.getInstance().getservice().setMoralEducationScroe(Requests.param(map)), answer -> {
            if (mView != null) mView.setScoreSuccess();
        });
    }
}
