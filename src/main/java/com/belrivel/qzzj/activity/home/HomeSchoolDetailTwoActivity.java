package com.belrivel.qzzj.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 征稿详情（extra id）：页面内容待补
 */
public class HomeSchoolDetailTwoActivity extends AppCompatActivity {
}
