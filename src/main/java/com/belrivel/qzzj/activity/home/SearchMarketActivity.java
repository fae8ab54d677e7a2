/*
 * Market search entry screen. Tapping search returns the trimmed text to the caller as the result
 * extra and closes the screen.
 */
package com.belrivel.qzzj.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.databinding.BaseTitleBinding;

/**
 * 跳蚤市场搜索：输入关键字后把它作为 extra result 返回
 */
public class SearchMarketActivity extends BaseRxActivity {

    @Override
    protected View bindLayoutView() {
        return mInflater.inflate(R.layout.activity_search_market, null);
    }

    @Override
    protected void initResView() {
        BaseTitleBinding title = BaseTitleBinding.bind(findViewById(R.id.toolbar));
        title.tvTitle.setText("搜索");
        title.back.setOnClickListener(v -> finish());
        EditText etSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            // Any text, even text that trims to empty, is returned with RESULT_OK. Leaving through
            // the toolbar back button sets no result, so the caller receives RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra("result", etSearch.getText().toString().trim()));
            finish();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
