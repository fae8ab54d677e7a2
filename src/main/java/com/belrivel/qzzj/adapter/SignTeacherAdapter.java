/*
 * Renders attendance-related records for a teacher's view through BaseQuickAdapter. Each row shows
 * a circular avatar, a name with a bracketed suffix, a class name and a title. Whether end_time is
 * empty selects between a plain record layout and a leave layout with labelled start time, end
 * time and leave type. A status string set from outside switches the name and title colour for all
 * rows.
 */
package com.belrivel.qzzj.adapter;

import android.widget.ImageView;

import cc.runa.rsupport.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.bean.TeacherSignInfoBean;

public class SignTeacherAdapter extends BaseQuickAdapter<TeacherSignInfoBean.Data.OtherList, BaseViewHolder> {
    /**
     * Defaults to "1", which colours the name and title red; any other value uses blue. setStatus
     * does not refresh the list, so rows already on screen keep their colour until they are
     * rebound.
     */
    private String status = "1";

    public SignTeacherAdapter() {
        super(R.layout.item_sign_teacher);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TeacherSignInfoBean.Data.OtherList src) {
        ImageView user = baseViewHolder.getView(R.id.iv_user);

        // The default student image is shown while loading and also when loading fails. The loaded
        // image is cropped to a circle.
        Glide.with(getContext()).load(src.getAvatar())
                .placeholder(R.mipmap.student)
                .error(R.mipmap.student)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(user);
        baseViewHolder.setText(R.id.tv_name, src.getTruename() + "（" + src.getSs_name() + ")");


        // An empty end time shows the insert time and content and blanks the third line. Otherwise
        // the row shows the start time, leave type and end time, each with its label.
        if (StringUtils.isEmpty(src.getEnd_time())) {
            baseViewHolder.setText(R.id.tv_day, src.getInsert_time());
            baseViewHolder.setText(R.id.tv_reason, src.getContent());
            baseViewHolder.setText(R.id.tv_time, "");
        } else {
            baseViewHolder.setText(R.id.tv_day, "开始时间：" + src.getStart_time());
            baseViewHolder.setText(R.id.tv_reason, "请假类型：" + src.getName());
            baseViewHolder.setText(R.id.tv_time, "结束时间：" + src.getEnd_time());
        }

        baseViewHolder.setText(R.id.tv_type, src.getTitle());
        if (status.equals("1")){
            baseViewHolder.setTextColorRes(R.id.tv_name, R.color.red_color);
            baseViewHolder.setTextColorRes(R.id.tv_type, R.color.red_color);
        }else {
            baseViewHolder.setTextColorRes(R.id.tv_name, R.color.color147BFF);
            baseViewHolder.setTextColorRes(R.id.tv_type, R.color.color147BFF);
        }
        baseViewHolder.setText(R.id.tvClassName, src.getClassName());
    }

    public void setStatus(String status){
        this.status = status;
    }
}
