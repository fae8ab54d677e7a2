/*
 * Response whose data is a flat public list of records, each an int type, a creation time string
 * and a price string; DataBean has no fields and only scopes SecondListBean.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * 交易记录（user/transaction_record）
 */
public class TransactionRecordBean extends BaseResult {

    public List<DataBean.SecondListBean> data;

    public static class DataBean {

        public static class SecondListBean {
            /**
             * 1 征稿收入，2 观看视频，3 提现
             */
            public int type;
            public String create_time;
            public String price;
        }
    }
}
