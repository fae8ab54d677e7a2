/*
 * Form for posting a flea-market item. It checks the description and price, uploads any chosen
 * pictures, then posts the item with the returned picture URLs. The two requests are chained with
 * flatMap, so the post starts only after the picture step emits. With no pictures, an empty array
 * takes the place of the upload. The form closes only when the post reply has code 200.
 */
package com.belrivel.qzzj.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.databinding.BaseTitleBinding;
import com.belrivel.qzzj.net.BaseBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.util.picselect.PicSelector;

import io.reactivex.Observable;

/**
 * 发布跳蚤市场商品（extra type "tiaosao"）：描述、价格、出闲置(1) / 求闲置(2)、图片（先传 index/upload_more_pics），提交到 flea/release_flea
 */
public class FaBuMarketActivity extends BaseRxActivity {

    @Override
    protected View bindLayoutView() {
        return mInflater.inflate(R.layout.activity_fabu_market, null);
    }

    @Override
    protected void initResView() {
        BaseTitleBinding title = BaseTitleBinding.bind(findViewById(R.id.toolbar));
        title.tvTitle.setText("发布闲置");
        title.back.setOnClickListener(v -> finish());
        EditText etContent = findViewById(R.id.et_content);
        EditText etPrice = findViewById(R.id.et_price);
        RadioButton rbWant = findViewById(R.id.rb_want);
        PicSelector picSelector = findViewById(R.id.pic_selector);
        // The picker's listener is routed back to the picker's own openGallery.
        picSelector.setListener(picSelector::openGallery);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            String price = etPrice.getText().toString().trim();
            // The description is checked before the price, so with both empty only the description
            // toast shows. The price is checked only for being empty, not for being a number.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入商品描述");
                return;
            }
            if (TextUtils.isEmpty(price)) {
                ToastUtils.showShort("请输入价格");
                return;
            }
            // With no pictures no upload is made. Observable.just still emits once, so the flatMap
            // below runs and posts an empty URL array. For example, two picked pictures produce
            // one upload, and its lc_pic array becomes urls.
            Observable<String[]> pics = picSelector.getPicList().isEmpty() ? Observable.just(new String[0])
                    : Requests.upload(picSelector.getPicList()).map(bean -> bean.getData().getLc_pic());
            // The token is read from SPUtil at tap time. A checked rb_want sends kind "2", and
            // otherwise "1" is sent.
            pics.flatMap(urls -> RetrofitUtils.getInstance().getservice()
                            .upTiaoSao(SPUtil.getString(mContext, "token", ""), content, rbWant.isChecked() ? "2" : "1", price, urls)
                            .compose(RxUtils.applySchedulers()))
                    .subscribe(new ResponseSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            ToastUtils.showShort(bean.getMsg());
                            // The server message is shown for every reply. Only code 200 closes
                            // the screen, so for any other code the entered text and pictures stay
                            // for another try.
                            if (bean.getCode() == 200) {
                                finish();
                            }
                        }
                    });
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
