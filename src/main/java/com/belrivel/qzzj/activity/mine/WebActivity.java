package com.belrivel.qzzj.activity.mine;

import com.belrivel.qzzj.base.BaseWebActivity;

/**
 * 内嵌网页（首页菜单、轮播图）：标题 extra title，加载 extra url
 */
public class WebActivity extends BaseWebActivity {
}
