package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class PostbarListBean extends BaseResult {
}
