/*
 * Response whose data wraps a single TiWenDetailDetail record under detail.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class TiWenDetailBean extends BaseResult {

    public DataBean data;

    public static class DataBean {
        public TiWenDetailDetail detail;
    }
}
