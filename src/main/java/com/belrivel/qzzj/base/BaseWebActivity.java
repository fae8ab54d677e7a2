package com.belrivel.qzzj.base;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.databinding.BaseTitleBinding;

/**
 * 网页页面：标题为 extra title，加载 extra url（type 只说明来源）
 */
public class BaseWebActivity extends BaseRxActivity {

    protected WebView webView;

    @Override
    protected View bindLayoutView() {
        return mInflater.inflate(R.layout.activity_base_web, null);
    }

    @Override
    protected void initResView() {
        BaseTitleBinding title = BaseTitleBinding.bind(findViewById(R.id.toolbar));
        title.tvTitle.setText(getIntent().getStringExtra("title"));
        title.back.setOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
