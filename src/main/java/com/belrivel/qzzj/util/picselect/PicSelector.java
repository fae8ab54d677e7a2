/*
 * A RecyclerView that shows picked images in a four-column grid, followed by an add cell while
 * fewer than max are chosen. The add cell only calls the listener; the host decides what follows,
 * for example calling openGallery. Picks are appended to picList, and getPicList returns that same
 * list.
 */
package com.belrivel.qzzj.util.picselect;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.qzzj.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图控件：已选图片的宫格，末尾一个添加格（未满 max 张时），点添加格回调 OnClick
 */
public class PicSelector extends RecyclerView {

    public interface OnClick {
        void onAddClick();
    }

    private final List<LocalMedia> picList = new ArrayList<>();
    /**
     * The default limit is 9. setMax refreshes the grid so the add cell shows or hides at once.
     */
    private int max = 9;
    private OnClick listener;

    public PicSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new PicAdapter());
    }

    public void setMax(int max) {
        this.max = max;
        getAdapter().notifyDataSetChanged();
    }

    public void setListener(OnClick listener) {
        this.listener = listener;
    }

    public List<LocalMedia> getPicList() {
        return picList;
    }

    /**
     * 打开相册，最多再选 max 减已选张数
     */
    public void openGallery() {
        // getContext() must be an Activity, or this cast throws.
        PictureSelector.create((Activity) getContext())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(max - picList.size())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // New picks are appended after earlier ones; nothing here removes
                        // duplicates.
                        picList.addAll(result);
                        getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private class PicAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            // Each cell is a quarter of the parent's measured width. Before the parent is measured
            // the width is 0, so the cell falls back to wrap_content.
            int size = parent.getMeasuredWidth() / 4;
            iv.setLayoutParams(new ViewGroup.LayoutParams(size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT, size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageView iv = (ImageView) holder.itemView;
            // Position picList.size() is the add cell; getItemCount only includes it while below
            // max.
            boolean add = position == picList.size();
            Object src = R.mipmap.icon_jia_pic;
            if (!add) {
                LocalMedia media = picList.get(position);
                // getAndroidQToPath is used when non-null, otherwise getPath.
                src = media.getAndroidQToPath() != null ? media.getAndroidQToPath() : media.getPath();
            }
            Glide.with(iv).load(src).centerCrop().into(iv);
            // Picture cells get a null listener, so a recycled former add cell stops firing
            // onAddClick.
            iv.setOnClickListener(add ? v -> {
                if (listener != null) {
                    listener.onAddClick();
                }
            } : null);
        }

        @Override
        public int getItemCount() {
            // Example with max 9: 3 picks give 4 cells, and 9 picks give 9 cells with no add cell.
            return picList.size() < max ? picList.size() + 1 : picList.size();
        }
    }
}
