package com.belrivel.qzzj.base;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric creates this in place of BaseApplication for each test. Each test makes a new
 * Application in the same class loader, and Glide allows ViewTarget.setTagId (which onCreate
 * calls) only before its first request of the process: forget that request first.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        super.onCreate();
    }
}
