package com.belrivel.qzzj.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import cc.runa.rsupport.network.BaseResult;

/**
 * Menu sections, for the tools page (Menu/tools_all_menu) and the mine page (Menu/user_all_menu)
 */
public class MineAllMenuItemsResultBean extends BaseResult {
    public Data data;

    public static class Data {
        @SerializedName("tools_list")
        public List<ToolsListItem> toolsList;
    }
}
