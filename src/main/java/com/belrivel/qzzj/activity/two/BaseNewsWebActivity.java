package com.belrivel.qzzj.activity.two;

import com.belrivel.qzzj.base.BaseWebActivity;

/**
 * 学习资讯网页：extras id、type、title、url、ifCollect，显示同 BaseWebActivity
 */
public class BaseNewsWebActivity extends BaseWebActivity {
}
