package com.belrivel.qzzj.bean;

import java.util.List;

import cc.runa.rsupport.network.BaseResult;

/**
 * data: the attendance beacons' MAC addresses
 */
public class CheckSignResult extends BaseResult {
    public List<String> data;
}
