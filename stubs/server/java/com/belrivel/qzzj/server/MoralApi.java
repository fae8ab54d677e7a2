package com.belrivel.qzzj.server;

import static com.belrivel.qzzj.server.SchoolServer.all;
import static com.belrivel.qzzj.server.SchoolServer.byId;
import static com.belrivel.qzzj.server.SchoolServer.fail;
import static com.belrivel.qzzj.server.SchoolServer.signedIn;
import static com.belrivel.qzzj.server.SchoolServer.teacher;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Moral-education scores and temperature reports. An entry scores a student against a standard
 * (under a level-2 class under one of the five level-1 classes) and moves the student's moral score
 * (users' "fraction") by the standard's score; undoing it moves the score back. The five-axis graph
 * gives each level-1 class 20 plus the student's entries in it, against the school's average and
 * best. A user's second temperature report of a day replaces the first.
 */
final class MoralApi {

    private static final int PAGE = 10;
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private MoralApi() {
    }


    static void register(SchoolServer s) {
        s.seed("moral.json");
        signedIn(s, "notice_class/grade_list", (r, u) -> {
            JsonArray grades = new JsonArray();
            all(s, "grades").forEach(g -> grades.add(obj("grade", g.get("grade"))));
            return obj("grades", grades);
        });
        signedIn(s, "notice_class/gradeclass_list", (r, u) -> {
            JsonArray classes = new JsonArray();
            for (JsonObject c : classes(s, r.str("grade"))) {
                JsonObject o = obj("id", c.get("id"));
                o.add("title", c.get("title"));
                o.addProperty("num", students(s, c, "").size());
                classes.add(o);
            }
            return obj("classes", classes);
        });
        signedIn(s, "notice_class/classuser_list", (r, u) -> {
            JsonObject c = byId(s, "classes", r.str("class_id"));
            JsonArray users = new JsonArray();
            if (c != null) {
                students(s, c, "").forEach(st -> users.add(card(s, st)));
            }
            return obj("users", users);
        });
        signedIn(s, "notice_class/classuser_search", (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : classes(s, r.str("grade"))) {
                JsonArray users = new JsonArray();
                students(s, c, r.str("keyword")).forEach(st -> users.add(card(s, st)));
                if (users.size() > 0) {
                    JsonObject o = obj("classname", c.get("title"));
                    o.add("users", users);
                    list.add(o);
                }
            }
            return obj("list", list);
        });
        signedIn(s, "notice_class/user_noticelist", (r, u) -> {
            JsonObject st = student(s, r.str("user_id"));
            if (st == null) {
                return fail("学生不存在");
            }
            int type = r.num("type", 0);
            JsonArray list = new JsonArray();
            List<JsonObject> notices = find(s, "moral_notices", n -> n.get("user_id").equals(st.get("id"))
                    && (type == 0 || (type == 1) == (score(s, n) > 0)));
            notices.sort(Comparator.comparingLong((JsonObject n) -> n.get("accessTime").getAsLong())
                    .thenComparingInt(n -> n.get("id").getAsInt()).reversed());
            page(notices, r).forEach(n -> {
                int score = score(s, n);
                JsonObject o = obj("id", n.get("id"));
                o.add("noticeName", byId(s, "notice_standards", n.get("standard_id").getAsString()).get("title"));
                o.add("accessTime", n.get("accessTime"));
                o.add("result", n.get("result"));
                o.addProperty("type", score < 0 ? 0 : 1);
                o.addProperty("score", String.valueOf(Math.abs(score)));
                o.add("picUrl", n.get("picUrl"));
                list.add(o);
            });
            JsonObject data = obj("user", card(s, st));
            data.add("scoreList", list);
            return data;
        });
        signedIn(s, "notice_class/user_five_graph", (r, u) -> {
            JsonObject st = student(s, r.str("user_id").isEmpty() ? u.get("id").getAsString() : r.str("user_id"));
            if (st == null) {
                return fail("学生不存在");
            }
            List<JsonObject> everyone = find(s, "users", x -> !teacher(x));
            JsonArray school = new JsonArray();
            JsonArray user = new JsonArray();
            for (JsonObject axis : find(s, "notice_classes", c -> c.get("parent_id").getAsInt() == 0)) {
                double sum = 0;
                double max = 0;
                for (JsonObject x : everyone) {
                    sum += axis(s, x, axis);
                    max = Math.max(max, axis(s, x, axis));
                }
                JsonObject o = obj("score", new JsonPrimitive(sum / everyone.size()));
                o.addProperty("maxScore", max);
                school.add(o);
                o = obj("score", new JsonPrimitive(axis(s, st, axis)));
                o.add("title", axis.get("title"));
                user.add(o);
            }
            JsonObject data = obj("school", school);
            data.add("user", user);
            return data;
        });
        signedIn(s, "notice_class/topclass_list", (r, u) -> obj("noticeClass", levels(s, "0")));
        signedIn(s, "notice_class/subclass_list", (r, u) -> obj("noticeClass", levels(s, r.str("id"))));
        signedIn(s, "notice_class/standard_list", (r, u) -> {
            String key = r.str("keyword");
            JsonArray list = new JsonArray();
            find(s, "notice_standards", sd -> key.isEmpty() ? sd.get("class_id").getAsString().equals(r.str("id"))
                    : sd.get("code").getAsString().contains(key.toUpperCase(Locale.ROOT)) || sd.get("title").getAsString().contains(key))
                    .forEach(list::add);
            return obj(key.isEmpty() ? "noticeStandards" : "noticeStandard", list);
        });
        signedIn(s, "notice_class/addnotice", (r, u) -> {
            JsonObject st = student(s, r.str("user_id"));
            JsonObject sd = byId(s, "notice_standards", r.str("id"));
            if (!teacher(u) || st == null || sd == null) {
                return fail(teacher(u) ? "请选择学生和考核标准" : "没有权限");
            }
            JsonObject n = obj("id", new JsonPrimitive(all(s, "moral_notices").stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1));
            try {
                n.addProperty("accessTime", LocalDate.parse(r.str("accessTime")).atStartOfDay(ZONE).toEpochSecond());
            } catch (DateTimeParseException e) {
                return fail("考核时间有误");
            }
            n.add("user_id", st.get("id"));
            n.add("standard_id", sd.get("id"));
            n.addProperty("result", r.str("result"));
            n.addProperty("picUrl", r.str("picUrl"));
            s.db.getAsJsonArray("moral_notices").add(n);
            addScore(st, score(s, n));
            return null;
        });
        signedIn(s, "notice_class/cancel_usernotice", (r, u) -> {
            JsonObject n = byId(s, "moral_notices", r.str("id"));
            if (!teacher(u) || n == null) {
                return fail(teacher(u) ? "记录不存在" : "没有权限");
            }
            s.db.getAsJsonArray("moral_notices").remove(n);
            addScore(student(s, n.get("user_id").getAsString()), -score(s, n));
            return null;
        });

        signedIn(s, "Epidemic/detail", (r, u) -> {
            List<JsonObject> mine = reports(s, u);
            JsonObject detail = mine.isEmpty() || !today(mine.get(0)) ? new JsonObject() : mine.get(0).deepCopy();
            detail.addProperty("days", mine.size());
            return obj("detail", detail);
        });
        signedIn(s, "Epidemic/add", (r, u) -> {
            String[] keys = {"morning", "afternoon", "evening"};
            boolean any = false;
            for (String k : keys) {
                String t = r.str(k).trim();
                double v;
                try {
                    v = t.isEmpty() ? 37 : Double.parseDouble(t);
                } catch (NumberFormatException e) {
                    v = 0;
                }
                if (v < 35 || v > 42) {
                    return fail("体温数值有误");
                }
                any |= !t.isEmpty();
            }
            if (!any) {
                return fail("请至少填写一个体温");
            }
            List<JsonObject> mine = reports(s, u);
            if (!mine.isEmpty() && today(mine.get(0))) {
                s.db.getAsJsonArray("epidemic").remove(mine.get(0));
            }
            JsonObject e = obj("user_id", u.get("id"));
            e.addProperty("createTime", Instant.now().getEpochSecond());
            for (String k : new String[]{"morning", "afternoon", "evening", "healthCode", "routeCode"}) {
                e.addProperty(k, r.str(k).trim());
            }
            e.addProperty("isHealth", r.num("isHealth", 1));
            e.addProperty("isGoOut", r.num("isGoOut", 0));
            s.db.getAsJsonArray("epidemic").add(e);
            return null;
        });
        signedIn(s, "Epidemic/my_epidemic_list", (r, u) -> {
            JsonArray list = new JsonArray();
            page(reports(s, u), r).forEach(list::add);
            return obj("list", list);
        });
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static List<JsonObject> find(SchoolServer s, String key, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        s.db.getAsJsonArray(key).forEach(e -> {
            if (test.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        });
        return list;
    }

    private static JsonObject student(SchoolServer s, String id) {
        JsonObject u = byId(s, "users", id);
        return u == null || teacher(u) ? null : u;
    }

    /** The classes of the grade named by its year ("2021"). */
    private static List<JsonObject> classes(SchoolServer s, String grade) {
        return find(s, "classes", c -> grade.equals(byId(s, "grades", c.get("grade_id").getAsString()).get("grade").getAsString()));
    }

    private static List<JsonObject> students(SchoolServer s, JsonObject c, String name) {
        return find(s, "users", u -> !teacher(u) && u.get("class_id").equals(c.get("id")) && u.get("truename").getAsString().contains(name));
    }

    /** A student as the app's StudentUser reads one. */
    private static JsonObject card(SchoolServer s, JsonObject st) {
        JsonObject c = byId(s, "classes", st.get("class_id").getAsString());
        JsonObject d = byId(s, "dormitories", st.get("dormitory_id").getAsString());
        JsonObject o = obj("id", st.get("id"));
        for (String k : new String[]{"truename", "avatar", "mobile", "fraction"}) {
            o.add(k, st.get(k));
        }
        o.add("classname", c.get("title"));
        o.add("class", c.get("id"));
        o.add("grade", byId(s, "grades", c.get("grade_id").getAsString()).get("grade"));
        o.addProperty("dormitoryName", byId(s, "buildings", d.get("building_id").getAsString()).get("title").getAsString() + d.get("title").getAsString());
        return o;
    }

    private static JsonArray levels(SchoolServer s, String parent) {
        JsonArray list = new JsonArray();
        find(s, "notice_classes", c -> c.get("parent_id").getAsString().equals(parent)).forEach(list::add);
        return list;
    }

    private static int score(SchoolServer s, JsonObject notice) {
        return byId(s, "notice_standards", notice.get("standard_id").getAsString()).get("score").getAsInt();
    }

    private static void addScore(JsonObject st, int score) {
        st.addProperty("fraction", st.get("fraction").getAsBigDecimal().add(BigDecimal.valueOf(score)));
    }

    private static double axis(SchoolServer s, JsonObject st, JsonObject axis) {
        return 20 + find(s, "moral_notices", n -> n.get("user_id").equals(st.get("id"))).stream()
                .filter(n -> byId(s, "notice_classes", byId(s, "notice_standards", n.get("standard_id").getAsString())
                        .get("class_id").getAsString()).get("parent_id").equals(axis.get("id")))
                .mapToInt(n -> score(s, n)).sum();
    }

    /** The user's reports, newest first. */
    private static List<JsonObject> reports(SchoolServer s, JsonObject u) {
        List<JsonObject> list = find(s, "epidemic", e -> e.get("user_id").equals(u.get("id")));
        list.sort(Comparator.comparingLong((JsonObject e) -> e.get("createTime").getAsLong()).reversed());
        return list;
    }

    private static boolean today(JsonObject report) {
        return Instant.ofEpochSecond(report.get("createTime").getAsLong()).atZone(ZONE).toLocalDate().equals(LocalDate.now(ZONE));
    }

    private static <T> List<T> page(List<T> list, SchoolServer.Request r) {
        int from = Math.min((r.num("page", 1) - 1) * PAGE, list.size());
        return list.subList(Math.max(from, 0), Math.min(from + PAGE, list.size()));
    }
}
