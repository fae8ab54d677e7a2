/*
 * The JinJie tab's endpoints beyond those StartApi serves: the photo, teaching-tool and promotion
 * lists, a video's chapters, and the downloads and study articles a user has collected (from
 * db.collects, which index/collect_all toggles). Seed: jinjie.json.
 */
package com.belrivel.qzzj.server;

import static com.belrivel.qzzj.server.SchoolServer.data;
import static com.belrivel.qzzj.server.SchoolServer.page;
import static com.belrivel.qzzj.server.SchoolServer.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


final class JinJieApi {

    private JinJieApi() {
    }

    static void register(SchoolServer s) {
        s.seed("jinjie.json");
        signedIn(s, "Advanced/photo_list", (r, u) -> data("photo_list", page(s.db.getAsJsonArray("advance_photos"), r)));
        signedIn(s, "Advanced/tools_list", (r, u) -> data("learn_list", page(s.db.getAsJsonArray("advance_tools"), r)));
        signedIn(s, "Advanced/promotion", (r, u) -> data("learn_list", page(s.db.getAsJsonArray("advance_promotions"), r)));
        signedIn(s, "Advanced/video_show", (r, u) -> {
            JsonElement chapters = s.db.getAsJsonObject("video_chapters").get(r.str("id"));
            return chapters == null ? SchoolServer.reply(201, "视频不存在", null) : data("chapter_list", chapters);
        });
        signedIn(s, "User/down_collect", (r, u) -> page(collected(s, u, "5", "downloads"), r));
        signedIn(s, "User/learn_collect", (r, u) -> page(collected(s, u, "6", "articles"), r));
    }

    /**
     * Copies of the rows with if_collect 1 where the user has collected them under that type, else
     * 2; a download's file is served from this machine.
     */
    static JsonArray marked(SchoolServer s, JsonObject u, String type, JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("if_collect", has(s, u, type, row.get("id").getAsString()) ? 1 : 2);
            if (row.has("lc_file")) {
                row.addProperty("lc_file", s.url() + row.get("lc_file").getAsString());
            }
            out.add(row);
        }
        return out;
    }

    private static JsonArray collected(SchoolServer s, JsonObject u, String type, String key) {
        JsonArray rows = new JsonArray();
        s.db.getAsJsonArray(key).forEach(e -> {
            if (has(s, u, type, e.getAsJsonObject().get("id").getAsString())) {
                rows.add(e);
            }
        });
        return marked(s, u, type, rows);
    }

    private static boolean has(SchoolServer s, JsonObject u, String type, String id) {
        for (JsonElement e : s.db.getAsJsonArray("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").equals(u.get("id")) && c.get("type").getAsString().equals(type) && c.get("info_id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
