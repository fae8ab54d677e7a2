/*
 * Response carrying one task's title, content, end time string and an int status, all as public
 * fields on one flat Data object.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

/**
 * 日程任务详情（Task/get_task_detail）：status 1 待处理、2 已完成
 */
public class SheduleTaskDetailResultBean extends BaseResult {

    public Data data;

    public static class Data {
        public String title;
        public String content;
        public String end_time;
        public int status;
    }
}
