/*
 * Callbacks a dormitory comparison screen receives. Three of them deliver the same
 * DormIntegralCategoryResultBean type from different lookups, by code, by category list and by
 * class id, while the others report uploaded picture paths and a finished comparison.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.DormIntegralCategoryResultBean;

public interface DormCompareItemView extends BaseView {
    void getIntegralListByCode(DormIntegralCategoryResultBean dormIntegralCategoryResultBean);

    void uploadPicsSuccess(String[] picFiles);

    void addCompare();

    void getIntegralCategoryList(DormIntegralCategoryResultBean dormIntegralCategoryResultBean);

    void getIntegralListByClassId(DormIntegralCategoryResultBean dormIntegralCategoryResultBean);
}
