package com.belrivel.qzzj.activity.home;

import com.belrivel.qzzj.base.BaseWebActivity;

/**
 * 资料下载详情：标题 extra title，加载 extra url（extras id、ifCollect、down 文件地址、pic_url 封面）
 */
public class HomeDownDetailActivity extends BaseWebActivity {
}
