/*
 * Stand-in for XPopup's Glide image loader. With (true, errorImg) images load at their original
 * size (no downsampling to the view) and errorImg shows when one fails.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {

    private final boolean originalSize;
    private final int errorImg;

    public SmartGlideImageLoader() {
        this(false, 0);
    }

    public SmartGlideImageLoader(boolean originalSize, int errorImg) {
        this.originalSize = originalSize;
        this.errorImg = errorImg;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        if (originalSize) {
            Glide.with(imageView).load(uri).error(errorImg).override(Target.SIZE_ORIGINAL).into(imageView);
        } else {
            Glide.with(imageView).load(uri).error(errorImg).into(imageView);
        }
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
