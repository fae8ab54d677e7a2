/*
 * Binds a teacher's exam score summaries into list rows and sends a tapped row to one of two
 * screens. Each row shows subject, title, highest and average score, a formatted exam date and a
 * pass rate. The item type decides both whether the pass-rate block appears and which activity a
 * click opens. The team id given at construction is carried only into the type-1 screen's extras.
 * The row count and appended pages come from the list kept in mList.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.home.HomeTieTeachear1Activity;
import com.belrivel.qzzj.activity.home.HomeTieTeacherDeatilActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.TeacherExamListBean;
import com.belrivel.qzzj.util.DateUtil;

import java.util.List;

public class ScoreTeacherAdapter extends BaseRecyclerAdapter<TeacherExamListBean.DataBean.ListBean>{

    /**
     * Same list object that was given to the constructor; getItemCount and addData read it and
     * append to it directly.
     */
    List<TeacherExamListBean.DataBean.ListBean> mList;
    /**
     * Team id forwarded as the "teamid" string extra when a type-1 row is tapped.
     */
    private int team_id;

    public ScoreTeacherAdapter(Context content, List<TeacherExamListBean.DataBean.ListBean> list, int team_id) {
        super(content, list, R.layout.item_score_teacher_page);
        mList=list;
        this.team_id=team_id;
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void addData(List<TeacherExamListBean.DataBean.ListBean> date) {
        mList.addAll(date);
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, final TeacherExamListBean.DataBean.ListBean item) {
        //科目名称
        TextView tv_subject= (TextView) holder.itemView.findViewById(R.id.tv_subject);
        //日期
        TextView tv_subject1= (TextView) holder.itemView.findViewById(R.id.tv_subject1);
        //考试标题/群班考测试名称
        TextView tv_title=(TextView)holder.itemView.findViewById(R.id.tv_title);
        //最高分
        TextView tv_max_score=(TextView)holder.itemView.findViewById(R.id.tv_max_score);
        //平均分
        TextView tv_avl_score=(TextView)holder.itemView.findViewById(R.id.tv_avl_score);
        //及格率及其布局
        TextView tv_pass_lv=(TextView)holder.itemView.findViewById(R.id.tv_pass_lv);
        LinearLayout li_pass=(LinearLayout)holder.itemView.findViewById(R.id.li_pass);

        //文字赋值
        tv_subject.setText(item.getSubject_name());
        tv_title.setText(item.getTitle());
        tv_max_score.setText(item.getMax_score());
        tv_avl_score.setText(item.getAvg_score());
        // Type 1 rows hide the pass-rate block; every other type shows it.
        if (item.getType()==1){
            li_pass.setVisibility(View.GONE);
        }else {
            li_pass.setVisibility(View.VISIBLE);
        }
        // A zero exam time skips formatting and clears the date text.
        if (item.getExam_time()!=0){
            // The exam time is widened to a Long and formatted as a four-digit year, month and day
            // joined by slashes.
            tv_subject1.setText(DateUtil.formatTime(Long.valueOf(item.getExam_time()),"yyyy/MM/dd"));
        }else {
            tv_subject1.setText("");
        }
        // A missing pass rate is shown as "0", so a recycled row never keeps the rate of the item
        // it showed before.
        if(item.getPass_rate()!=null){
            tv_pass_lv.setText(item.getPass_rate()+"");
        }else {
            tv_pass_lv.setText("0");
        }
        //跳转详情页
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the class exam screen with the class id, title, team exam id and
                // team id, all ids converted to strings. Other types open the detail screen keyed
                // by the item's own id, title and subject id and name.
                if (item.getType()==1){
                    Log.e("zbf","获取数据:"+item.getType());
                    Intent intent = new Intent(mContext, HomeTieTeachear1Activity.class);
                    intent.putExtra("classid", item.getClass_id()+"");
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("teamexamid",item.getTeam_exam_id()+"");
                    intent.putExtra("teamid",team_id+"");
                    mContext.startActivity(intent);
                }else {
                    Intent intent3 = new Intent(mContext, HomeTieTeacherDeatilActivity.class);
                    Log.e("zbf_id",item.getId()+"");
                    intent3.putExtra("id", item.getId()+"");
                    intent3.putExtra("name", item.getTitle());
                    intent3.putExtra("subId", item.getSubject_id()+"");
                    intent3.putExtra("subName",item.getSubject_name());
                    mContext.startActivity(intent3);
                }

            }
        });
    }
}
