package com.belrivel.qzzj.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 帖吧分类下的帖子（extra type_id）：页面内容待补
 */
public class TieBaListActivity extends AppCompatActivity {
}
