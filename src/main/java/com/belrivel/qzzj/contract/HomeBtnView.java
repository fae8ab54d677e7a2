/*
 * Adds no callbacks beyond those BaseView already declares.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

public interface HomeBtnView extends BaseView {
}
