package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class HomeInfoBean extends BaseResult {
}
