package com.belrivel.qzzj.activity.home;

import com.belrivel.qzzj.base.BaseWebActivity;

/**
 * 校园征稿详情：加载 extra url（extras id、type 为稿件 id 和推广状态）
 */
public class HomeSchoolDetailActivity extends BaseWebActivity {
}
