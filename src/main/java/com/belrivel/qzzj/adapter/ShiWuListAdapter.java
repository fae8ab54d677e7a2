/*
 * Builds forum-style post rows showing author, time, text, reply and like counts, a pinned label,
 * pictures and a short comment preview. Every user action is forwarded through one of five
 * single-method listener interfaces rather than handled here: follow, like, collect, open detail
 * and enlarge picture. The host supplies each listener through its setter, and a click calls the
 * matching listener directly. Picture layout depends on the picture count, using one ImageView for
 * a single picture and a nested grid otherwise. Comments are copied from the goods bean into the
 * comment bean type that the talk adapter takes.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.GoodsListBean;
import com.belrivel.qzzj.bean.PostbarListBean;

import java.util.ArrayList;
import java.util.List;

public class ShiWuListAdapter extends BaseRecyclerAdapter<GoodsListBean.Data> {
    /**
     * Listener fields, one per row action; each is only assigned through its setter and is invoked
     * from a click handler set up in convert.
     */
    ShiWuListAdapter.collect collect;
    private ShiWuListAdapter.gotoDetail gotoDetail;
    ShiWuListAdapter.big big;
    guanzhu guanzhu;
    zan zan;

    public void setCollect(ShiWuListAdapter.collect collect) {
        this.collect = collect;
    }

    public void setGotoDetail(ShiWuListAdapter.gotoDetail gotoDetail) {
        this.gotoDetail = gotoDetail;
    }

    public void setBig(ShiWuListAdapter.big big) {
        this.big = big;
    }

    public void setGuanzhu(ShiWuListAdapter.guanzhu guanzhu) {
        this.guanzhu = guanzhu;
    }

    public void setZan(ShiWuListAdapter.zan zan) {
       this.zan = zan;
    }

    public ShiWuListAdapter(Context context, List<GoodsListBean.Data> list){
        super(context, list,R.layout.item_tieba_list);
    }

    /**
     * Replaced with a new instance each time a row with a picture grid is bound, so it only holds
     * the most recently created manager.
     */
    private GridLayoutManager manager;//GridLayoutManager

    @Override
    public void convert(BaseViewHolder holder, GoodsListBean.Data item) {
        // An is_zd value of 0 hides the pinned label; any other value shows it.
        if (item.getIs_zd()==0) {
            holder.getView(R.id.tv_zd).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_zd).setVisibility(View.VISIBLE);
        }

        holder.setImageByGlide(mContext, R.id.iv, item.getAvatar(),-1);
        holder.setText(R.id.tv_name,item.getUsername());
        holder.setText(R.id.tv_time,item.getCreate_time());
        holder.setText(R.id.tv_info,item.getContent());
        holder.setText(R.id.tv_comment,""+item.getReply());
        holder.setText(R.id.tv_zan,""+item.getFabulous());

        TextView tv_focus = (TextView) holder.itemView.findViewById(R.id.tv_focus);
        ImageView iv_zan = (ImageView) holder.itemView.findViewById(R.id.iv_zan);
        //关注
        tv_focus.setVisibility(View.GONE);
        // A follow state of 1 shows the followed label; any other value shows the prompt to
        // follow.
        if (item.getIf_follow()==1){
            tv_focus.setText("已关注");
        }else {
            tv_focus.setText("+ 关注");
        }
        //点赞
        if (item.getIf_fabulous()==1){
            iv_zan.setImageResource(R.mipmap.icon_zan_yes_blue);
        }else {
            iv_zan.setImageResource(R.mipmap.icon_zan_no);
        }
        //关注
        tv_focus.setOnClickListener(v -> guanzhu.guanzhu("" + item.getUser_id(), holder.getTag(), item.getIf_follow()));
        //点赞
        holder.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the post id, the like count at the time of the tap, the holder's tag and
                // the like state, so the listener can work out the new count and state.
                zan.zan(""+item.getId(),item.getFabulous(),holder.getTag(),item.getIf_fabulous());
            }
        });
        //单张图片
        ImageView iv_pic = (ImageView) holder.itemView.findViewById(R.id.iv_pic);
        //多张图片
        RecyclerView rv_pic = (RecyclerView) holder.itemView.findViewById(R.id.rv_pic);
        if(item.getPicarr()!=null) {
            // Exactly one picture uses the single ImageView and hides the grid.
            if(item.getPicarr().size() == 1) {
                rv_pic.setVisibility(View.GONE);
                holder.setImageByGlide(mContext, R.id.iv_pic, item.getPicarr().get(0),15);
                iv_pic.setVisibility(View.VISIBLE);
            }else if(item.getPicarr().size() == 2||item.getPicarr().size() == 4) {
                rv_pic.setVisibility(View.VISIBLE);
                iv_pic.setVisibility(View.GONE);
                manager = new GridLayoutManager(mContext, 2);
                rv_pic.setLayoutManager(manager);// 设置管理器
                TieBanPicAdapter tieBanPicAdapter = new TieBanPicAdapter(mContext, item.getPicarr());
                rv_pic.setLayoutManager(manager);
                rv_pic.setAdapter(tieBanPicAdapter);
            }else {
                rv_pic.setVisibility(View.VISIBLE);
                iv_pic.setVisibility(View.GONE);
                manager = new GridLayoutManager(mContext, 3);
                rv_pic.setLayoutManager(manager);// 设置管理器
                TieBanPicAdapter tieBanPicAdapter = new TieBanPicAdapter(mContext, item.getPicarr());
                rv_pic.setLayoutManager(manager);
                rv_pic.setAdapter(tieBanPicAdapter);
            }
        }else {
            // A null picture list hides both picture views.
            rv_pic.setVisibility(View.GONE);
            iv_pic.setVisibility(View.GONE);
        }

        RecyclerView rv_talk = (RecyclerView) holder.itemView.findViewById(R.id.rv_talk);
        LinearLayoutManager talkmanager = new LinearLayoutManager(mContext);
        List<PostbarListBean.DataBean.CommentListBean> talklist = new ArrayList<>();
        // Copies only the intro and username of each comment into the bean type that
        // TieBanTalkAdapter accepts. A fresh list, layout manager and adapter are created on every
        // bind.
        for (int i=0;i<item.getComment_list().size();i++){
            PostbarListBean.DataBean.CommentListBean bean = new PostbarListBean.DataBean.CommentListBean();
            bean.intro=item.getComment_list().get(i).getIntro();
            bean.username=item.getComment_list().get(i).getUsername();
            talklist.add(bean);
        }
        TieBanTalkAdapter tieBanTalkAdapter = new TieBanTalkAdapter(mContext,talklist);
        rv_talk.setLayoutManager(talkmanager);
        rv_talk.setAdapter(tieBanTalkAdapter);

        //跳转详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere else on the row opens the post through the gotoDetail listener,
                // passing its id as a string.
                gotoDetail.gotoDetail(""+item.getId());
            }
        });
        //查看单张大图
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks that the list is not empty before handing the first picture to the
                // enlarge listener.
                if (item.getPicarr().size()>0) {
                    big.big(item.getPicarr().get(0));
                }
            }
        });

        //收藏
        ImageView iv_collect = (ImageView) holder.itemView.findViewById(R.id.iv_collect);
        TextView tv_collect = (TextView) holder.itemView.findViewById(R.id.tv_collect);
        //收藏状态
        if(item.getIf_collect() == 1) {
            iv_collect.setImageResource(R.mipmap.icon_collect_yes);
            tv_collect.setTextColor(mContext.getResources().getColor(R.color.textOrange));
            tv_collect.setText("已收藏");
        }else {
            iv_collect.setImageResource(R.mipmap.icon_collect_no);
            tv_collect.setTextColor(mContext.getResources().getColor(R.color.colorBBBBBB));
            tv_collect.setText("收藏");
        }
        LinearLayout ll_collect = (LinearLayout) holder.itemView.findViewById(R.id.ll_collect);
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the post id, the holder's tag and the current collect state; the listener
                // decides the new state.
                collect.collect(""+item.getId(),holder.getTag(),item.getIf_collect());
            }
        });
    }

    //收藏点击
    public interface collect {
        /**
         * ischecke carries the state before the tap, where 1 means already collected.
         */
        void collect(String id, int tag, int ischecke);
    }
    //跳转详情页点击
    public interface gotoDetail {
        void gotoDetail(String id);
    }
    //查看单张大图
    public interface big {
        void big(String url);
    }
    //关注
    public interface guanzhu {
        void guanzhu(String id, int tag, int ischecke);
    }
    //点赞
    public interface zan {
        /**
         * count is the like total shown before the tap, not an updated one.
         */
        void zan(String id, int count, int tag, int ischecke);
    }
}
