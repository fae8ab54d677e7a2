package com.belrivel.qzzj.bean;

/**
 * 我的失物（User/my_lost）：条目同失物招领列表
 */
public class MyLostBean extends GoodsListBean {
}
