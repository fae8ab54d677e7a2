package com.belrivel.qzzj.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 单科考试成绩（extras id、name、subId、subName）：页面内容待补
 */
public class HomeTieTeacherDeatilActivity extends AppCompatActivity {
}
