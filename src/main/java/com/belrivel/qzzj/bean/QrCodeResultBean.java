/*
 * A BaseResult subtype with nothing added.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class QrCodeResultBean extends BaseResult {
}
