/*
 * Stand-in for XPopup's image viewer: the images full screen on a coloured ground, one page each
 * (ViewPager), shown by the image loader, opening at the given position. A tap closes it; paging
 * updates the "n/total" indicator and calls the OnSrcViewUpdateListener; the save button copies
 * the current image into the gallery. Its layout is inflated at once, so that callers can reach
 * its views (e.g. R.id.tvShare, hidden until they show it) before show().
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.qzzj.R;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.List;

/**
 * Pages are built lazily by the ViewPager adapter, and the shown page is kept in position, which
 * onPageSelected updates and the save button reads; the options set by isShowSaveButton and
 * isShowIndicator take effect only at the first show, in onCreate.
 */
public class ImageViewerPopupView extends BasePopupView {

    private final List<?> urls;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private final OnImageViewerLongPressListener longPressListener;
    private int position;
    private boolean showSaveButton;
    private boolean showIndicator = true;
    /** The thumbnail the viewer stands for (the real viewer zooms from it; this one does not animate). */
    private ImageView srcView;

    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<?> urls,
                                boolean showSaveButton, int bgColor, OnSrcViewUpdateListener srcViewUpdateListener,
                                XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
        super(context);
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.showSaveButton = showSaveButton;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        this.longPressListener = longPressListener;
        setBackgroundColor(bgColor);
        inflateContent();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_image_viewer;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        showSaveButton = show;
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean show) {
        showIndicator = show;
        return this;
    }

    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams layer, FrameLayout.LayoutParams content) {
        content.width = content.height = FrameLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onCreate() {
        ViewPager pager = findViewById(R.id.xpopup_pager);
        TextView indicator = findViewById(R.id.xpopup_indicator);
        TextView save = findViewById(R.id.xpopup_save);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                // A plain ImageView scaled to fit, so unlike the pages of XPopup's viewer it
                // cannot be pinch-zoomed.
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageLoader.loadImage(page, urls.get(page), image);
                image.setOnClickListener(v -> dismiss());
                if (longPressListener != null) {
                    image.setOnLongClickListener(v -> {
                        longPressListener.onLongPressed(ImageViewerPopupView.this, page);
                        return true;
                    });
                }
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                indicator.setText((page + 1) + "/" + urls.size());
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
                }
            }
        });
        pager.setCurrentItem(position, false);
        indicator.setText((position + 1) + "/" + urls.size());
        indicator.setVisibility(showIndicator ? VISIBLE : GONE);
        save.setVisibility(showSaveButton ? VISIBLE : GONE);
        save.setOnClickListener(v -> saveToGallery(urls.get(position)));
    }

    private void saveToGallery(Object url) {
        Context context = getContext();
        new Thread(() -> {
            File file = imageLoader.getImageFile(context, url);
            String saved = null;
            try {
                if (file != null) {
                    saved = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            file.getAbsolutePath(), file.getName(), null);
                }
            } catch (Exception ignored) {
                // reported below as a failure
            }
            // Fixed Chinese texts, where XPopup takes these messages from its string resources.
            String message = saved != null ? "已保存到相册" : "保存失败";
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
