package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

/**
 * data is whether the user may edit the module asked about.
 */
public class CheckModulePermissionBeanResult extends BaseResult {

    private Boolean data;

    public Boolean getData() {
        return data;
    }
}
