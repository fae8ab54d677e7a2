/*
 * The discover part's endpoints: the flea market (by category and keyword, publishing an item,
 * my items, my collected items), lost-and-found posts and bar posts (lists, a post with its
 * comments, my posts, my collected posts), likes and follows. Collects are HomeApi's "collects"
 * and likes are "likes", both {type, info_id, user_id}: a market item is collected as 2, a
 * lost-and-found post liked as 5 and collected as 3, a bar post both as 1. Seed: discover.json.
 */
package com.belrivel.qzzj.server;

import static com.belrivel.qzzj.server.SchoolServer.filter;
import static com.belrivel.qzzj.server.SchoolServer.page;
import static com.belrivel.qzzj.server.SchoolServer.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.function.Predicate;

final class DiscoverApi {

    /** Where each kind of post is kept, and its like and collect types. */
    private static final String[] LOST = {"lost_posts", "5", "3"}, BAR = {"postbar_posts", "1", "1"};

    private DiscoverApi() {
    }

    static void register(SchoolServer s) {
        s.seed("discover.json");
        signedIn(s, "flea/index", (r, u) -> market(s, r, u, m -> m.get("type").getAsInt() == r.num("type", 1)
                && m.get("content").getAsString().contains(r.str("keyword"))));
        signedIn(s, "User/my_flea", (r, u) -> market(s, r, u, m -> m.get("user_id").equals(u.get("id"))));
        signedIn(s, "User/flea_collect", (r, u) -> market(s, r, u, m -> has(s, "collects", "2", m, u)));
        signedIn(s, "flea/release_flea", (r, u) -> {
            if (r.str("content").isEmpty() || r.str("price").isEmpty()) {
                return SchoolServer.reply(201, "请填写完整", null);
            }
            JsonArray items = s.db.getAsJsonArray("market_items");
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(items.size() + 1));
            m.add("user_id", u.get("id"));
            m.addProperty("type", r.num("type", 1));
            m.addProperty("content", r.str("content"));
            m.addProperty("price", r.str("price"));
            m.add("picarr", r.params.has("picarr[]") ? r.params.get("picarr[]") : new JsonArray());
            m.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            JsonArray newest = new JsonArray();
            newest.add(m);
            newest.addAll(items);
            s.db.add("market_items", newest);
            return SchoolServer.reply(200, "发布成功", null);
        });
        signedIn(s, "Lost/index", (r, u) -> posts(s, r, u, LOST, p -> true));
        signedIn(s, "User/my_lost", (r, u) -> posts(s, r, u, LOST, p -> p.get("user_id").equals(u.get("id"))));
        signedIn(s, "User/lost_collect", (r, u) -> posts(s, r, u, LOST, p -> has(s, "collects", LOST[2], p, u)));
        signedIn(s, "Postbar/index", (r, u) -> posts(s, r, u, BAR, p -> p.get("type_id").getAsString().equals(r.str("type_id"))));
        signedIn(s, "Lost/show", (r, u) -> show(s, r, u, LOST));
        signedIn(s, "postbar/show", (r, u) -> show(s, r, u, BAR));
        signedIn(s, "index/fabulous_all", (r, u) -> {
            if (r.str("id").isEmpty()) {
                return SchoolServer.reply(201, "参数错误", null);
            }
            return toggle(s, "likes", mark(r.str("type"), r.str("id"), u), "点赞成功", "取消点赞");
        });
        signedIn(s, "Postbar/follow_user", (r, u) -> {
            if (r.str("follow_id").equals(u.get("id").getAsString())) {
                return SchoolServer.reply(201, "不能关注自己", null);
            }
            JsonObject f = new JsonObject();
            f.add("user_id", u.get("id"));
            f.addProperty("follow_id", r.str("follow_id"));
            return toggle(s, "follows", f, "关注成功", "取消关注");
        });
    }

    private static Object toggle(SchoolServer s, String key, JsonObject entry, String on, String off) {
        JsonArray all = s.db.getAsJsonArray(key);
        if (all.remove(entry)) {
            return SchoolServer.reply(200, off, null);
        }
        all.add(entry);
        return SchoolServer.reply(200, on, null);
    }

    /** A {type, info_id, user_id} entry as the collect and like requests leave it. */
    private static JsonObject mark(String type, String id, JsonObject u) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("info_id", id);
        m.add("user_id", u.get("id"));
        return m;
    }

    private static boolean has(SchoolServer s, String key, String type, JsonObject item, JsonObject u) {
        return s.db.getAsJsonArray(key).contains(mark(type, item.get("id").getAsString(), u));
    }

    private static int yes(boolean b) {
        return b ? 1 : 2;
    }

    private static Object market(SchoolServer s, SchoolServer.Request r, JsonObject u, Predicate<JsonObject> which) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(filter(s.db.getAsJsonArray("market_items"), which), r)) {
            JsonObject m = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "content", "price", "picarr"}) {
                row.add(k, m.get(k));
            }
            row.addProperty("if_collect", yes(has(s, "collects", "2", m, u)));
            rows.add(row);
        }
        return rows;
    }

    private static Object posts(SchoolServer s, SchoolServer.Request r, JsonObject u, String[] kind, Predicate<JsonObject> which) {
        JsonArray rows = new JsonArray();
        page(filter(s.db.getAsJsonArray(kind[0]), which), r).forEach(p -> rows.add(post(s, p.getAsJsonObject(), u, kind)));
        return rows;
    }

    private static Object show(SchoolServer s, SchoolServer.Request r, JsonObject u, String[] kind) {
        JsonArray found = filter(s.db.getAsJsonArray(kind[0]), p -> p.get("id").getAsString().equals(r.str("id")));
        return found.size() == 0 ? SchoolServer.reply(201, "内容不存在", null) : post(s, found.get(0).getAsJsonObject(), u, kind);
    }

    /** A post as the lists read it: its writer, comments, likes and the reader's like, follow and collect. */
    private static JsonObject post(SchoolServer s, JsonObject p, JsonObject u, String[] kind) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"id", "content", "create_time", "is_zd", "picarr"}) {
            row.add(k, p.get(k));
        }
        JsonObject writer = user(s, p.get("user_id"));
        row.addProperty("user_id", p.get("user_id").getAsString());
        row.add("avatar", writer.get("avatar"));
        row.add("username", writer.get("truename"));
        JsonArray comments = new JsonArray();
        p.getAsJsonArray("comments").forEach(c -> {
            JsonObject comment = new JsonObject();
            comment.add("username", user(s, c.getAsJsonObject().get("user_id")).get("truename"));
            comment.add("intro", c.getAsJsonObject().get("intro"));
            comments.add(comment);
        });
        row.add("comment_list", comments);
        row.addProperty("reply", comments.size());
        row.addProperty("fabulous", filter(s.db.getAsJsonArray("likes"), l -> l.get("type").getAsString().equals(kind[1])
                && l.get("info_id").equals(p.get("id"))).size());
        row.addProperty("if_fabulous", yes(has(s, "likes", kind[1], p, u)));
        JsonObject f = new JsonObject();
        f.add("user_id", u.get("id"));
        f.addProperty("follow_id", p.get("user_id").getAsString());
        row.addProperty("if_follow", yes(s.db.getAsJsonArray("follows").contains(f)));
        row.addProperty("if_collect", yes(has(s, "collects", kind[2], p, u)));
        return row;
    }

    private static JsonObject user(SchoolServer s, JsonElement id) {
        return filter(s.db.getAsJsonArray("users"), x -> x.get("id").equals(id)).get(0).getAsJsonObject();
    }
}
