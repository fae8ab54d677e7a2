package com.belrivel.qzzj.net;

import cc.runa.rsupport.network.BaseResult;

/**
 * 通用返回（code/msg）
 */
public class BaseBean extends BaseResult {
}
