/*
 * Data carries two lists: leave types as TypeItem and approvers as TeacherItem. Both item types
 * are nested directly in QJBean rather than inside Data, and they are read-only after parsing.
 */
package com.belrivel.qzzj.bean;

import cc.runa.rsupport.network.BaseResult;

import java.util.List;

/**
 * Leave types and approvers a student can choose from (User/leave_info).
 */
public class QJBean extends BaseResult {

    /**
     * Null until parsing sets it; callers must check it before reading either list.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TypeItem> type_list;
        private List<TeacherItem> teacher_list;

        public List<TypeItem> getType_list() {
            return type_list;
        }

        public List<TeacherItem> getTeacher_list() {
            return teacher_list;
        }
    }

    public static class TypeItem {
        /**
         * String id, the same type as QJTypeBean's id, so it can be copied across without
         * conversion.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class TeacherItem {
        /**
         * Also a string, so it can be copied into QJPeopleBean's id directly.
         */
        private String id;
        private String username;
        private String avatar;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
