package com.belrivel.qzzj.activity.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 群班考成绩（extras classid、title、teamexamid、teamid）：页面内容待补
 */
public class HomeTieTeachear1Activity extends AppCompatActivity {
}
