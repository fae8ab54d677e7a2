/*
 * Pickable people, returned as a flat list of group member rows.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 建群、加成员时可选的人（与群成员同一结构）
 */
public class GroupUserChoosedListBean extends BaseResult {

    public List<GroupMemberListBean.DataBean.ListBean> data;
}
