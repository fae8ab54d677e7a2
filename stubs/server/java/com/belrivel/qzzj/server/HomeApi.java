/*
 * The home part's endpoints: school news by category and page, notices (listing them marks them
 * read), collecting an article, today's tasks and a task's detail, published
 * submissions and a submission's detail, a teacher's exams with their figures and the students'
 * scores; and the paths outside the API: a plain web page for any address on this machine, and
 * the APK of each version that names it. Seed: home.json (news, notices and versions come from
 * start.json; joining a group is ChatApi's).
 */
package com.belrivel.qzzj.server;

import static com.belrivel.qzzj.server.SchoolServer.filter;
import static com.belrivel.qzzj.server.SchoolServer.first;
import static com.belrivel.qzzj.server.SchoolServer.page;
import static com.belrivel.qzzj.server.SchoolServer.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.function.Predicate;

final class HomeApi {

    private HomeApi() {
    }

    static void register(SchoolServer s) {
        s.seed("home.json");
        s.pages = path -> {
            for (JsonElement v : s.db.getAsJsonArray("versions")) {
                if (path.endsWith(".apk") && v.getAsJsonObject().get("down_url").getAsString().endsWith(path)) {
                    return ("qzzj " + v.getAsJsonObject().get("version").getAsString()).getBytes(StandardCharsets.UTF_8);
                }
            }
            return path.endsWith(".apk") ? null : ("<html><head><title>" + s.db.getAsJsonObject("school").get("name").getAsString()
                    + "</title></head><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8);
        };
        signedIn(s, "news/index", (r, u) -> {
            String type = r.str("classId");
            JsonArray news = page(filter(s.db.getAsJsonArray("news"), n -> type.isEmpty() || type.equals("0") || n.get("class_id").getAsString().equals(type)), r).deepCopy();
            news.forEach(n -> local(s, n.getAsJsonObject()));
            JsonObject d = new JsonObject();
            d.add("news_list", news);
            return d;
        });
        signedIn(s, "notice/index", (r, u) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(s.db.getAsJsonArray("notices"), r)) {
                JsonObject n = e.getAsJsonObject();
                if (!n.getAsJsonArray("readers").contains(u.get("id"))) {
                    n.getAsJsonArray("readers").add(u.get("id"));
                }
                JsonObject row = copy(n, "id", "title", "create_time");
                row.add("intro", n.get("content"));
                row.addProperty("picurl", "");
                row.addProperty("web_url", s.url() + "notice/" + n.get("id"));
                rows.add(row);
            }
            return rows;
        });
        signedIn(s, "index/collect_all", (r, u) -> {
            if (r.str("info_id").isEmpty()) {
                return SchoolServer.reply(201, "参数错误", null);
            }
            JsonObject c = copy(r.params, "type", "info_id");
            c.add("user_id", u.get("id"));
            JsonArray collects = s.db.getAsJsonArray("collects");
            if (collects.remove(c)) {
                return SchoolServer.reply(200, "取消收藏成功", null);
            }
            collects.add(c);
            return SchoolServer.reply(200, "收藏成功", null);
        });
        signedIn(s, "Task/get_today_list", (r, u) -> {
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : filter(s.db.getAsJsonArray("tasks"), t -> t.getAsJsonArray("users").contains(u.get("id"))
                    && t.getAsJsonArray("done").contains(u.get("id")) == (r.num("status", 1) == 2))) {
                JsonObject row = copy(e.getAsJsonObject(), "id", "title");
                row.addProperty("isEnd", e.getAsJsonObject().get("end_time").getAsString().compareTo(now) < 0 ? 1 : 0);
                row.add("taskType", e.getAsJsonObject().get("task_type"));
                rows.add(row);
            }
            return rows;
        });
        signedIn(s, "Task/get_task_detail", (r, u) -> {
            JsonObject t = first(s.db.getAsJsonArray("tasks"), x -> x.get("id").getAsString().equals(r.str("id"))
                    && x.getAsJsonArray("users").contains(u.get("id")));
            if (t == null) {
                return SchoolServer.reply(201, "任务不存在", null);
            }
            JsonObject d = copy(t, "title", "content", "end_time");
            d.addProperty("status", t.getAsJsonArray("done").contains(u.get("id")) ? 2 : 1);
            return d;
        });
        signedIn(s, "Draft/index", (r, u) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(filter(s.db.getAsJsonArray("drafts"), d -> d.get("status").getAsInt() == 2), r)) {
                JsonObject row = copy(e.getAsJsonObject(), "id", "title", "intro", "if_tg");
                row.addProperty("web_url", s.url() + "draft/" + row.get("id"));
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("draft_list", rows);
            return d;
        });
        signedIn(s, "Draft/draft_show", (r, u) -> {
            JsonObject d = first(s.db.getAsJsonArray("drafts"), x -> x.get("id").getAsString().equals(r.str("id"))
                    && (x.get("status").getAsInt() == 2 || x.get("user_id").equals(u.get("id"))));
            return d == null ? SchoolServer.reply(201, "稿件不存在", null) : copy(d, "title", "content", "create_time");
        });
        signedIn(s, "Score/teacher_exam_list", (r, u) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(filter(s.db.getAsJsonArray("exams"), x -> first(s.db.getAsJsonArray("classes"),
                    c -> c.get("id").equals(x.get("class_id")) && c.get("teacher_id").equals(u.get("id"))) != null), r)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject scores = (JsonObject) row.remove("scores");
                double max = 0, sum = 0, pass = 0;
                for (String id : scores.keySet()) {
                    double score = scores.get(id).getAsDouble();
                    max = Math.max(max, score);
                    sum += score;
                    pass += score >= 60 ? 1 : 0;
                }
                row.addProperty("max_score", BigDecimal.valueOf(max).stripTrailingZeros().toPlainString());
                row.addProperty("avg_score", String.format("%.1f", sum / scores.size()));
                if (row.get("type").getAsInt() != 1) {
                    row.addProperty("pass_rate", Math.round(100 * pass / scores.size()) + "%");
                }
                rows.add(row);
            }
            JsonObject d = new JsonObject();
            d.add("list", rows);
            return d;
        });
        signedIn(s, "score/teacher_all_exam_student_list", (r, u) -> scores(s, x -> x.get("type").getAsInt() == 1
                && x.get("class_id").getAsString().equals(r.str("class_id")) && x.get("team_exam_id").getAsString().equals(r.str("team_exam_id"))));
        signedIn(s, "Score/subject_exam_student_list", (r, u) -> scores(s, x -> x.get("id").getAsString().equals(r.str("id"))
                && x.get("subject_id").getAsString().equals(r.str("subject_id"))));
    }

    /** The exam's students with their scores, highest first. */
    private static Object scores(SchoolServer s, Predicate<JsonObject> which) {
        JsonObject exam = first(s.db.getAsJsonArray("exams"), which);
        if (exam == null) {
            return SchoolServer.reply(201, "考试不存在", null);
        }
        JsonArray rows = new JsonArray();
        exam.getAsJsonObject("scores").entrySet().stream()
                .sorted(Comparator.comparingDouble(e -> -e.getValue().getAsDouble()))
                .forEach(e -> {
                    JsonObject row = new JsonObject();
                    row.add("username", first(s.db.getAsJsonArray("users"), x -> x.get("id").getAsString().equals(e.getKey())).get("truename"));
                    row.add("score", e.getValue());
                    rows.add(row);
                });
        return rows;
    }
    /** Points the item's web address at this machine, as the app's own addresses are. */
    private static void local(SchoolServer s, JsonObject item) {
        item.addProperty("web_url", item.get("web_url").getAsString().replaceFirst("^https?://[^/]+/", s.url()));
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

}
