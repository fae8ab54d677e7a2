/*
 * Prefills the editor with the announcement extra. The right toolbar button sends the trimmed text
 * to the chat SDK's group manager for the groupId extra. Success shows a toast and closes the
 * screen; a HyphenateException shows its description and keeps the text for another try.
 */
package com.belrivel.qzzj.activity.socialcontact;

import android.view.View;
import android.widget.EditText;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.databinding.BaseTitleBinding;

/**
 * 群公告（extra groupId、title、announcement）：编辑后发布到环信群公告，群组设置页返回时重新读取
 */
public class AnnouncementActivity extends BaseRxActivity {

    @Override
    protected View bindLayoutView() {
        return mInflater.inflate(R.layout.activity_announcement, null);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initResView() {
        BaseTitleBinding toolbar = BaseTitleBinding.bind(findViewById(R.id.toolbar));
        toolbar.tvTitle.setText("群公告");
        toolbar.back.setOnClickListener(v -> finish());
        EditText etAnnouncement = findViewById(R.id.et_announcement);
        // Without an announcement extra the field starts empty.
        etAnnouncement.setText(getIntent().getStringExtra("announcement"));
        toolbar.tvRightTitle.setText("发布");
        toolbar.tvRightTitle.setVisibility(View.VISIBLE);
        toolbar.tvRightTitle.setOnClickListener(v -> {
            try {
                // This call is synchronous and throws on failure, so the success toast and finish
                // run only after the server accepts the text.
                EMClient.getInstance().groupManager().updateGroupAnnouncement(getIntent().getStringExtra("groupId"),
                        etAnnouncement.getText().toString().trim());
                showToast("发布成功");
                finish();
            } catch (HyphenateException e) {
                showToast(e.getDescription());
            }
        });
    }
}
