/*
 * Response holding one page of requests as a list, each with a string id, an int status, title,
 * name, start, end and creation times, plus a client-side tick for batch approval.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * One page of requests a teacher reviews (User/leave_list, Apply/my_apply).
 */
public class TeacherSignListBean extends BaseResult {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private int status;
        private String title;
        private String name;
        private String start_time;
        private String end_time;
        private String create_time;
        /**
         * hq_time is public with no getter, unlike its private siblings, so callers read the field
         * directly.
         */
        public String hq_time;
        /** Client side only: ticked in batch approval. */
        private transient boolean checked;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * A freshly built entry returns false, the default for an unset boolean, until setChecked
         * is called.
         */
        public boolean isChecked() {
            return checked;
        }

        /**
         * Only the client changes this flag; because the field is transient, serializers that
         * honour transient, Gson included, skip it, so ticks never round-trip through a response.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
