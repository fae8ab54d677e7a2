/*
 * Update check result. The JSON data key is mapped onto lastVersion through SerializedName, giving
 * the version, change text and download address.
 */
package com.belrivel.qzzj.bean;

import com.google.gson.annotations.SerializedName;

import cc.runa.rsupport.network.BaseResult;

/**
 * data is null when the installed version is the latest
 */
public class LastVersionBean extends BaseResult {

    @SerializedName("data")
    private LastVersion lastVersion;

    public LastVersion getLastVersion() {
        return lastVersion;
    }

    public static class LastVersion {
        private String version;
        private String content;
        private String down_url;

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        /**
         * Exposes down_url through a camel-case getter; the field name itself is the key Gson
         * matches, so renaming it breaks parsing.
         */
        public String getDownUrl() {
            return down_url;
        }
    }
}
