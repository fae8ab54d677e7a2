/*
 * Stand-in for cc.runa.rsupport (the maker's base library, served by no registry): the Application base.
 * It makes SharedPrefsUtil usable as soon as onCreate has run.
 */
package cc.runa.rsupport.base;

import android.app.Application;

import cc.runa.rsupport.utils.SharedPrefsUtil;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPrefsUtil.init(this);
    }
}
