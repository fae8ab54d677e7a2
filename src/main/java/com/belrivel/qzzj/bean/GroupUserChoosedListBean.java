package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class GroupUserChoosedListBean extends BaseResult {
}
