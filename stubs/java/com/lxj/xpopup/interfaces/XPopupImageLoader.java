/*
 * Stand-in for XPopup's image loader: shows an image of the viewer, and fetches it to a file.
 */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {

    void loadImage(int position, Object uri, ImageView imageView);

    /** Blocks until the image is downloaded (call it off the main thread); null on failure. */
    File getImageFile(Context context, Object uri);
}
