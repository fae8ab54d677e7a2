package com.belrivel.qzzj.fragment.fsConnection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrivel.qzzj.databinding.EmptyPlaceBinding;

/**
 * 消息页的“群组”标签页。群组列表由后续任务实现，现只显示空页面
 */
public class MessageGroupFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return EmptyPlaceBinding.inflate(inflater, container, false).getRoot();
    }

    /**
     * 重新加载群组列表（创建群聊返回后调用）
     */
    public void requestData() {
    }
}
