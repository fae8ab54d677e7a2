/*
 * Group member list. Data holds the members, an is_admin flag and a QR image address. Each
 * ListBean member carries numeric and string ids, two names, an avatar and a role.
 * GroupUserChoosedListBean reuses ListBean for the people who can be picked.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

public class GroupMemberListBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Int flag that reads as 0 when the key is missing.
         */
        private int is_admin;
        private String qrimg;

        public List<ListBean> getList() {
            return list;
        }

        public int getIs_admin() {
            return is_admin;
        }

        public String getQrimg() {
            return qrimg;
        }

        public static class ListBean {
            /**
             * Numeric id, kept separately from the string uuid.
             */
            private int id;
            private String uuid;
            private String username;
            private String truename;
            private String avatar;
            private int role;

            public int getId() {
                return id;
            }

            /**
             * The only setter in this file, so id can be overwritten after parsing while uuid,
             * names, avatar and role stay fixed.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getUuid() {
                return uuid;
            }

            public String getUsername() {
                return username;
            }

            public String getTruename() {
                return truename;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getRole() {
                return role;
            }
        }
    }
}
