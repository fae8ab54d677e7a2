package com.belrivel.qzzj.fragment.mine;

import androidx.fragment.app.Fragment;

/**
 * 我的发布里“我的请假”页：选中该页时打开请假列表页面，本页无内容
 */
public class PostItFragment extends Fragment {
}
