/*
 * On every launch, stores the two agreement URLs from Constant under yhUrl and ysUrl
 * (SettingActivity reads ysUrl back), then chooses the next screen only by whether a token is
 * stored, and finishes so back never returns here.
 */
package com.belrivel.qzzj.activity.login

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.belrivel.qzzj.activity.MainActivity
import com.belrivel.qzzj.base.Constant
import com.belrivel.qzzj.util.SPUtil

/**
 * 启动页：写入用户协议、隐私政策地址；已登录进首页，未登录进引导页
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SPUtil.putString(this, "yhUrl", Constant.XY_URL)
        SPUtil.putString(this, "ysUrl", Constant.YS_URL)
        val next = if (SPUtil.getString(this, "token", "").isEmpty()) GuideActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
