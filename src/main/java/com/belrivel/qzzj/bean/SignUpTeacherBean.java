/*
 * Sign-up reply whose only payload is one integer in data.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

public class SignUpTeacherBean extends BaseResult{

    /**
     * data : 0
     */

    public int data;
}
