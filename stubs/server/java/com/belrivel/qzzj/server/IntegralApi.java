package com.belrivel.qzzj.server;

import static com.belrivel.qzzj.server.SchoolServer.all;
import static com.belrivel.qzzj.server.SchoolServer.byId;
import static com.belrivel.qzzj.server.SchoolServer.row;
import static com.belrivel.qzzj.server.SchoolServer.signedIn;
import static com.belrivel.qzzj.server.SchoolServer.teacher;
import static com.belrivel.qzzj.server.SchoolServer.xlsx;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Rankings and dormitory scores: students ranked by their moral score (users' "fraction"),
 * classes by their students' average (a past period by its stored scores), dormitories by 100 plus
 * the score records of a week or of a month's weeks; the weeks' star (red) and culture dormitories,
 * the scoring rules, and the records teachers add and delete.
 */
final class IntegralApi {

    private static final Gson GSON = new Gson();

    private IntegralApi() {
    }


    static void register(SchoolServer s) {
        s.seed("integral.json");
        signedIn(s, "dormitory/check_open_status", (r, u) -> new JsonObject());
        signedIn(s, "User/check_Module_Permission", (r, u) -> new JsonPrimitive(teacher(u)));

        signedIn(s, "notice/notice_rank", (r, u) -> {
            JsonArray list = new JsonArray();
            page(students(s, r.num("type", 0)), r).forEach(st -> list.add(obj("id", str(st, "id"), "avatar", st.get("avatar"),
                    "username", st.get("truename"), "fraction", str(st, "fraction"))));
            return obj("banner_img", s.db.get("rank_banner"), "rank_list", list);
        });
        signedIn(s, "Notice/user_rank", (r, u) -> {
            int at = students(s, r.num("type", 0)).indexOf(u);
            return teacher(u) ? obj("type", 2) : obj("type", 1, "userid", str(u, "id"), "rank_number", at < 0 ? "未上榜" : at + 1 + "",
                    "avatar", u.get("avatar"), "username", u.get("truename"), "fraction", str(u, "fraction"));
        });
        signedIn(s, "Notice/class_integral_list", (r, u) -> obj("list", s.db.get("class_periods")));
        signedIn(s, "Notice/class_score_rank", (r, u) -> {
            JsonObject period = byId(s, "class_periods", r.str("id"));
            List<JsonObject> rows = new ArrayList<>();
            JsonObject mine = null;
            for (JsonObject c : all(s, "classes")) {
                String id = str(c, "id");
                rows.add(obj("class_id", c.get("id"), "title", c.get("title"), "red_num", 0, "is_culture", 0,
                        "score", period.has("scores") ? str(period.getAsJsonObject("scores"), id) : average(s, id)));
                if (id.equals(str(u, "class_id")) || str(u, "id").equals(str(c, "teacher_id"))) {
                    mine = rows.get(rows.size() - 1);
                }
            }
            return ranking(rows, mine, null);
        });

        signedIn(s, "dormitory/team_week_list", (r, u) -> obj("list", s.db.get("dorm_weeks")));
        signedIn(s, "Dormitory/get_building_list", (r, u) -> {
            JsonArray list = new JsonArray();
            all(s, "buildings").forEach(b -> list.add(obj("building", b.get("title"))));
            return obj("list", list);
        });
        signedIn(s, "Dormitory/get_month_list", (r, u) -> {
            JsonArray list = new JsonArray();
            all(s, "dorm_weeks").stream().filter(w -> num(w, "isMonth") == 1).map(w -> obj("currMonth", month(w)))
                    .distinct().forEach(list::add);
            return obj("list", list);
        });
        signedIn(s, "Dormitory/get_dormitory_point_info", (r, u) -> {
            JsonArray detail = new JsonArray();
            detail.add(obj("picurl", s.db.getAsJsonArray("dorm_banners").get(r.num("type", 1) - 1)));
            return obj("detail", detail);
        });
        signedIn(s, "dormitory/dormitory_score_rank", (r, u) -> {
            int type = r.num("type", 1);
            List<JsonObject> weeks = weeks(s, type, r.str("id"), r.str("currMonth"));
            List<JsonObject> rows = new ArrayList<>();
            JsonObject mine = null;
            for (JsonObject d : dorms(s, r.str("building"))) {
                if (type == 2 && marks(weeks, "red", d) == 0 || type == 3 && marks(weeks, "culture", d) == 0) {
                    continue;
                }
                rows.add(obj("class_id", d.get("id"), "title", title(s, d), "score", score(s, d, weeks) + "",
                        "is_culture", Math.min(marks(weeks, "culture", d), 1), "red_num", marks(weeks, "red", d)));
                if (d.get("id").equals(u.get("dormitory_id"))) {
                    mine = rows.get(rows.size() - 1);
                }
            }
            return weeks.isEmpty() ? new JsonObject() : ranking(rows, mine, weeks);
        });
        signedIn(s, "Dormitory/score_excel", (r, u) -> {
            List<JsonObject> weeks = weeks(s, 3, "", r.str("currMonth"));
            StringBuilder sheet = new StringBuilder(row("名次", "宿舍", "分数"));
            int[] n = {0};
            dorms(s, r.str("building")).stream().sorted(Comparator.comparingInt(d -> -score(s, d, weeks)))
                    .forEach(d -> sheet.append(row(++n[0] + "", title(s, d), score(s, d, weeks) + "")));
            return weeks.isEmpty() ? new byte[0] : xlsx("宿舍积分榜", sheet);
        });
        signedIn(s, "Dormitory/get_floor_dormitory_list", (r, u) -> {
            List<JsonObject> week = weeks(s, 1, r.str("week_id"), "");
            JsonArray list = new JsonArray();
            for (JsonObject b : all(s, "buildings")) {
                JsonArray floors = new JsonArray();
                for (JsonElement f : b.getAsJsonArray("floors")) {
                    JsonArray rooms = new JsonArray();
                    dorms(s, str(b, "title")).stream().filter(d -> d.get("floor").equals(f)).forEach(d -> rooms.add(obj("id", d.get("id"),
                            "title", d.get("title"), "score", score(s, d, week) + "", "is_red", marks(week, "red", d), "is_culture", marks(week, "culture", d))));
                    floors.add(obj("floor", f.getAsString() + "层", "dormitoryList", rooms));
                }
                list.add(obj("building", b.get("title"), "floorlist", floors));
            }
            return obj("list", list);
        });
        signedIn(s, "Dormitory/set_red", (r, u) -> mark(s, r, u, "red"));
        signedIn(s, "Dormitory/set_culture", (r, u) -> mark(s, r, u, "culture"));

        signedIn(s, "Dormitory/dormitory_detail", (r, u) -> {
            JsonObject d = byId(s, "dormitories", r.str("dormitory_id"));
            if (d == null) {
                return SchoolServer.reply(201, "宿舍不存在", null);
            }
            JsonArray members = new JsonArray();
            all(s, "users").stream().filter(m -> d.get("id").equals(m.get("dormitory_id"))).forEach(m -> members.add(obj("username", m.get("truename"),
                    "title", byId(s, "classes", str(m, "class_id")).get("title"), "isleader", s.db.getAsJsonArray("dorm_leaders").contains(m.get("id")) ? 1 : 0)));
            List<JsonObject> weeks = all(s, "dorm_weeks");
            return obj("list", obj("title", title(s, d), "score", score(s, d, weeks(s, 1, r.str("week_id"), "")),
                    "red_num", marks(weeks, "red", d), "culture_num", marks(weeks, "culture", d), "list", members));
        });
        signedIn(s, "Dormitory/dormitory_score_list", (r, u) -> {
            String week = str(weeks(s, 1, r.str("week_id"), "").get(0), "id");
            List<JsonObject> found = records(s, rec -> str(rec, "week_id").equals(week) && str(rec, "dormitory_id").equals(r.str("dormitory_id")));
            found.sort(Comparator.comparingLong((JsonObject rec) -> -rec.get("accessTime").getAsLong()).thenComparingInt(rec -> -num(rec, "id")));
            JsonArray list = new JsonArray();
            page(found, r).forEach(rec -> {
                list.add(rec.deepCopy());
                list.get(list.size() - 1).getAsJsonObject().add("className", byId(s, "dorm_standards", str(rec, "standard_id")).get("title"));
            });
            return obj("list", list);
        });
        signedIn(s, "Dormitory/del_dormitory_score", (r, u) -> {
            List<JsonObject> found = records(s, rec -> str(rec, "id").equals(r.str("id")));
            if (!teacher(u) || found.isEmpty()) {
                return SchoolServer.reply(201, teacher(u) ? "考核记录不存在" : "没有权限", null);
            }
            s.db.getAsJsonArray("dorm_scores").remove(found.get(0));
            return null;
        });

        signedIn(s, "Dormitory/standard_class_list", (r, u) -> obj("list", s.db.get("dorm_categories")));
        signedIn(s, "Dormitory/dormitory_standard_list", (r, u) -> {
            JsonArray list = new JsonArray();
            String key = r.str("keyword");
            all(s, "dorm_standards").stream().filter(st -> key.isEmpty() ? str(st, "class_id").equals(r.str("class_id"))
                    : str(st, "id").equals(key) || str(st, "title").contains(key)).forEach(st -> {
                list.add(st.deepCopy());
                list.get(list.size() - 1).getAsJsonObject().add("classname", byId(s, "dorm_categories", str(st, "class_id")).get("title"));
            });
            return obj("list", list);
        });
        signedIn(s, "Dormitory/add_dormitory_score", (r, u) -> {
            JsonObject st = byId(s, "dorm_standards", r.str("standard_id"));
            JsonObject week = byId(s, "dorm_weeks", r.str("week_id"));
            if (!teacher(u) || st == null || week == null || byId(s, "dormitories", r.str("dormitory_id")) == null) {
                return SchoolServer.reply(201, teacher(u) ? "请选择考核周、宿舍和细则" : "没有权限", null);
            }
            int score = Integer.parseInt(r.str("score"));
            if (score > 0 != (num(st, "is_plus") == 1) || Math.abs(score) > num(st, "score")) {
                return SchoolServer.reply(201, "分值不在细则范围内", null);
            }
            long time = LocalDate.parse(r.str("accessTime")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            s.db.getAsJsonArray("dorm_scores").add(obj("id", records(s, x -> true).stream().mapToInt(x -> num(x, "id")).max().orElse(0) + 1,
                    "week_id", week.get("id"), "dormitory_id", r.num("dormitory_id", 0), "standard_id", st.get("id"), "score", r.str("score"),
                    "accessTime", time, "result", r.str("result"), "picarr", r.str("picarr")));
            return null;
        });
    }

    /** Sets the week's star or culture dormitories to the ids sent ("" clears them). */
    private static Object mark(SchoolServer s, SchoolServer.Request r, JsonObject u, String key) {
        JsonObject week = byId(s, "dorm_weeks", r.str("week_id"));
        if (!teacher(u) || week == null) {
            return SchoolServer.reply(201, teacher(u) ? "考核周不存在" : "没有权限", null);
        }
        if (key.equals("culture") && num(week, "isMonth") != 1) {
            return SchoolServer.reply(201, "本周不评文明宿舍", null);
        }
        JsonArray ids = new JsonArray();
        for (String id : r.str("id").split(",")) {
            JsonObject d = byId(s, "dormitories", id);
            if (d != null) {
                ids.add(d.get("id"));
            }
        }
        week.add(key, ids);
        return null;
    }

    /** Type 0: all students, 1 (red list): those above 100, 2 (black list): those below 100, lowest first. */
    private static List<JsonObject> students(SchoolServer s, int type) {
        List<JsonObject> list = all(s, "users");
        list.removeIf(u -> teacher(u) || type == 1 && fraction(u) <= 100 || type == 2 && fraction(u) >= 100);
        list.sort(Comparator.comparingDouble(u -> type == 2 ? fraction(u) : -fraction(u)));
        return list;
    }

    private static double fraction(JsonObject u) {
        return u.get("fraction").getAsDouble();
    }

    private static String average(SchoolServer s, String classId) {
        double avg = all(s, "users").stream().filter(u -> classId.equals(str(u, "class_id"))).mapToDouble(IntegralApi::fraction).average().orElse(0);
        return BigDecimal.valueOf(avg).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Type 3: the weeks ending in the month (by default the newest rated); else the week (by default the current one). */
    private static List<JsonObject> weeks(SchoolServer s, int type, String id, String month) {
        List<JsonObject> weeks = all(s, "dorm_weeks");
        if (type == 3) {
            String m = month.isEmpty() ? weeks.stream().filter(w -> num(w, "isMonth") == 1).map(IntegralApi::month).findFirst().orElse("") : month;
            weeks.removeIf(w -> !month(w).equals(m));
            return weeks;
        }
        JsonObject week = byId(s, "dorm_weeks", id);
        return week != null ? List.of(week) : weeks.subList(0, Math.min(1, weeks.size()));
    }

    private static String month(JsonObject week) {
        return str(week, "endDate").substring(0, 7).replace('.', '-');
    }

    /** In how many of the weeks the dormitory was marked. */
    private static int marks(List<JsonObject> weeks, String key, JsonObject dorm) {
        return (int) weeks.stream().filter(w -> w.getAsJsonArray(key).contains(dorm.get("id"))).count();
    }

    private static int score(SchoolServer s, JsonObject dorm, List<JsonObject> weeks) {
        return 100 + records(s, rec -> rec.get("dormitory_id").equals(dorm.get("id")) && weeks.stream().anyMatch(w -> w.get("id").equals(rec.get("week_id"))))
                .stream().mapToInt(rec -> Integer.parseInt(str(rec, "score"))).sum();
    }

    private static List<JsonObject> dorms(SchoolServer s, String building) {
        List<JsonObject> list = all(s, "dormitories");
        list.removeIf(d -> !building.isEmpty() && !building.equals(str(byId(s, "buildings", str(d, "building_id")), "title")));
        return list;
    }

    private static String title(SchoolServer s, JsonObject dorm) {
        return str(byId(s, "buildings", str(dorm, "building_id")), "title") + str(dorm, "title");
    }

    private static List<JsonObject> records(SchoolServer s, Predicate<JsonObject> which) {
        List<JsonObject> list = all(s, "dorm_scores");
        list.removeIf(which.negate());
        return list;
    }

    private static List<JsonObject> page(List<JsonObject> list, SchoolServer.Request r) {
        int from = Math.min((r.num("page", 1) - 1) * 10, list.size());
        return list.subList(from, Math.min(from + 10, list.size()));
    }

    /** Sorts the rows by score and numbers them; with the user's own row and the weeks' first and last day. */
    private static JsonObject ranking(List<JsonObject> rows, JsonObject mine, List<JsonObject> weeks) {
        rows.sort(Comparator.comparingDouble(o -> -o.get("score").getAsDouble()));
        JsonArray list = new JsonArray();
        rows.forEach(o -> {
            o.addProperty("sort_num", list.size() + 1);
            list.add(o);
        });
        JsonObject data = obj("rank_list", list, "myclass", mine);
        if (weeks != null) {
            data.add("beginDate", weeks.get(weeks.size() - 1).get("beginDate"));
            data.add("endDate", weeks.get(0).get("endDate"));
        }
        return data;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    /** An object of keys and values (JSON elements, or values Gson turns into them). */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }
}
