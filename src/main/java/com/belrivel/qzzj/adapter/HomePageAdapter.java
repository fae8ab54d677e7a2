/*
 * Shows the home page's menu grid, each entry an icon loaded by Glide plus a title. A tap picks a
 * destination from the entry's fields. A url_type of 1 opens WebActivity on the web URL with the
 * stored token appended as a query parameter. Otherwise, one fixed class name goes to the listener
 * set through setOnItemClickListener, one fixed title opens DormitoryRateActivity, and any other
 * android_url is loaded by class name and started.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.integral.DormitoryRateActivity;
import com.belrivel.qzzj.activity.mine.WebActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.MenuIndexBean;
import com.belrivel.qzzj.util.SPUtil;

import java.util.List;

public class HomePageAdapter extends BaseRecyclerAdapter<MenuIndexBean.DataBean> {


    private List<MenuIndexBean.DataBean> data;
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public HomePageAdapter(Context context, List<MenuIndexBean.DataBean> list) {
        super(context, list, R.layout.item_home_page);
        this.data =list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Counts the list passed in at construction, read directly rather than through the base
        // class.
        return data.size();
    }

    @Override
    public void convert(BaseViewHolder holder, MenuIndexBean.DataBean dataBean) {
        ImageView iv = (ImageView) holder.itemView.findViewById(R.id.iv);
        TextView tv = (TextView) holder.itemView.findViewById(R.id.tv);
        // The same image serves as both placeholder and error image, and dontAnimate drops Glide's
        // fade.
        Glide.with(context).load(dataBean.getPicurl()).dontAnimate().error(R.mipmap.icon_zhanwei_zheng).placeholder(R.mipmap.icon_zhanwei_zheng).into(iv);
        tv.setText(dataBean.getTitle());

        holder.setOnItemClickListener((view) -> {
            if (dataBean.getUrl_type() == 1) {
                String url = dataBean.getWeb_url();
                // Picks the separator so the token joins any existing query: "a/b?x=1" becomes
                // "a/b?x=1&token=…" and "a/b" becomes "a/b?token=…". The token is read through
                // SPUtil under the key "token", with "" as the default.
                if (url.contains("?")) {
                    url = url + "&token=" + SPUtil.getString(mContext, "token", "");
                } else {
                    url = url + "?token=" + SPUtil.getString(mContext, "token", "");
                }

                mContext.startActivity(new Intent(mContext, WebActivity.class)
                        .putExtra("title", dataBean.getTitle())
                        .putExtra("url", url));
            } else {
                // This entry is not started here. Instead the listener receives the view and the
                // holder's tag so the host screen decides, which means the listener must be set
                // before such a tap.
                if (dataBean.getAndroid_url().equals("com.belrivel.qzzj.activity.two.SignStudentActivity")) {
                    mOnItemClickListener.onItemClick(view, holder.getTag());
                } else if (dataBean.getTitle().equals("宿舍评比")) {
                    Intent intent = new Intent(mContext, DormitoryRateActivity.class);
                    mContext.startActivity(intent);
                } else {
                    try {
                        // Class.forName resolves android_url as a full class name. If no such
                        // class exists, the exception is printed and nothing opens.
                        Class<?> aClass = Class.forName(dataBean.getAndroid_url());
                        Intent intent = new Intent(mContext, aClass);
                        mContext.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
