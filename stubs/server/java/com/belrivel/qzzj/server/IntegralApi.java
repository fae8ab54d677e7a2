package com.belrivel.qzzj.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Rankings and dormitory scores: students ranked by their moral score (users' "fraction"),
 * classes by their students' average (or a past period's stored scores), dormitories by 100 plus
 * the score records of a week (or of a month's weeks), the weeks' star and culture dormitories,
 * the scoring rules, and the records teachers add and delete.
 */
final class IntegralApi {

    private static final int PAGE = 10;

    private IntegralApi() {
    }

    interface UserHandler {
        Object handle(SchoolServer.Request r, JsonObject user);
    }

    static void register(SchoolServer s) {
        s.seed("integral.json");
        on(s, "dormitory/check_open_status", (r, u) -> new JsonObject());
        on(s, "User/check_Module_Permission", (r, u) -> new JsonPrimitive(teacher(u)));

        on(s, "notice/notice_rank", (r, u) -> {
            List<JsonObject> ranked = students(s, r.num("type", 0));
            JsonArray list = new JsonArray();
            int from = (r.num("page", 1) - 1) * PAGE;
            for (JsonObject st : ranked.subList(Math.min(from, ranked.size()), Math.min(from + PAGE, ranked.size()))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", st.get("id").getAsString());
                o.add("avatar", st.get("avatar"));
                o.add("username", st.get("truename"));
                o.addProperty("fraction", st.get("fraction").getAsString());
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("banner_img", s.db.get("rank_banner"));
            data.add("rank_list", list);
            return data;
        });
        on(s, "Notice/user_rank", (r, u) -> {
            JsonObject data = new JsonObject();
            data.add("type", u.get("type"));
            if (!teacher(u)) {
                int at = students(s, r.num("type", 0)).indexOf(u);
                data.addProperty("userid", u.get("id").getAsString());
                data.addProperty("rank_number", at < 0 ? "未上榜" : String.valueOf(at + 1));
                data.add("avatar", u.get("avatar"));
                data.add("username", u.get("truename"));
                data.addProperty("fraction", u.get("fraction").getAsString());
            }
            return data;
        });
        on(s, "Notice/class_integral_list", (r, u) -> listOf(s.db.get("class_periods")));
        on(s, "Notice/class_score_rank", (r, u) -> {
            JsonObject period = byId(s, "class_periods", r.str("id"));
            if (period == null) {
                return SchoolServer.reply(201, "没有该学期", null);
            }
            List<JsonObject> rows = new ArrayList<>();
            JsonObject mine = null;
            for (JsonObject c : all(s, "classes")) {
                String id = c.get("id").getAsString();
                String score = period.has("scores") ? period.getAsJsonObject("scores").get(id).getAsString() : average(s, id);
                rows.add(row(c.get("id").getAsInt(), c.get("title").getAsString(), score, 0, 0));
                if (id.equals(str(u, "class_id")) || u.get("id").equals(c.get("teacher_id"))) {
                    mine = rows.get(rows.size() - 1);
                }
            }
            return ranking(rows, mine, null, null);
        });

        on(s, "dormitory/team_week_list", (r, u) -> listOf(s.db.get("dorm_weeks")));
        on(s, "Dormitory/get_building_list", (r, u) -> {
            JsonArray list = new JsonArray();
            all(s, "buildings").forEach(b -> list.add(obj("building", b.get("title"))));
            return listOf(list);
        });
        on(s, "Dormitory/get_month_list", (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonObject w : all(s, "dorm_weeks")) {
                JsonElement month = new JsonPrimitive(month(w));
                if (w.get("isMonth").getAsInt() == 1 && !list.contains(obj("currMonth", month))) {
                    list.add(obj("currMonth", month));
                }
            }
            return listOf(list);
        });
        on(s, "Dormitory/get_dormitory_point_info", (r, u) -> {
            JsonArray detail = new JsonArray();
            detail.add(obj("picurl", s.db.getAsJsonArray("dorm_banners").get(r.num("type", 1) - 1)));
            return obj("detail", detail);
        });
        on(s, "dormitory/dormitory_score_rank", (r, u) -> {
            int type = r.num("type", 1);
            List<JsonObject> weeks = weeks(s, type, r.str("id"), r.str("currMonth"));
            List<JsonObject> rows = new ArrayList<>();
            JsonObject mine = null;
            for (JsonObject d : dorms(s, r.str("building"))) {
                if (type == 2 && !marked(weeks, "red", d) || type == 3 && !marked(weeks, "culture", d)) {
                    continue;
                }
                int red = (int) weeks.stream().filter(w -> marked(List.of(w), "red", d)).count();
                rows.add(row(d.get("id").getAsInt(), title(s, d), String.valueOf(score(s, d, weeks)),
                        marked(weeks, "culture", d) ? 1 : 0, red));
                if (d.get("id").equals(u.get("dormitory_id"))) {
                    mine = rows.get(rows.size() - 1);
                }
            }
            return weeks.isEmpty() ? new JsonObject() : ranking(rows, mine,
                    weeks.get(weeks.size() - 1).get("beginDate"), weeks.get(0).get("endDate"));
        });
        on(s, "Dormitory/score_excel", (r, u) -> {
            List<JsonObject> weeks = weeks(s, 3, "", r.str("currMonth"));
            List<String[]> rows = new ArrayList<>();
            rows.add(new String[]{"名次", "宿舍", "分数"});
            dorms(s, r.str("building")).stream().sorted(Comparator.comparingInt(d -> -score(s, d, weeks)))
                    .forEach(d -> rows.add(new String[]{String.valueOf(rows.size()), title(s, d), String.valueOf(score(s, d, weeks))}));
            return weeks.isEmpty() ? new byte[0] : xlsx(rows);
        });
        on(s, "Dormitory/get_floor_dormitory_list", (r, u) -> {
            List<JsonObject> week = weeks(s, 1, r.str("week_id"), "");
            JsonArray list = new JsonArray();
            for (JsonObject b : all(s, "buildings")) {
                JsonArray floors = new JsonArray();
                for (JsonElement f : b.getAsJsonArray("floors")) {
                    JsonArray rooms = new JsonArray();
                    for (JsonObject d : dorms(s, b.get("title").getAsString())) {
                        if (d.get("floor").equals(f)) {
                            JsonObject o = obj("id", d.get("id"));
                            o.add("title", d.get("title"));
                            o.addProperty("score", String.valueOf(score(s, d, week)));
                            o.addProperty("is_red", marked(week, "red", d) ? 1 : 0);
                            o.addProperty("is_culture", marked(week, "culture", d) ? 1 : 0);
                            rooms.add(o);
                        }
                    }
                    JsonObject floor = obj("floor", new JsonPrimitive(f.getAsString() + "层"));
                    floor.add("dormitoryList", rooms);
                    floors.add(floor);
                }
                JsonObject o = obj("building", b.get("title"));
                o.add("floorlist", floors);
                list.add(o);
            }
            return listOf(list);
        });
        on(s, "Dormitory/set_red", (r, u) -> mark(s, r, u, "red"));
        on(s, "Dormitory/set_culture", (r, u) -> mark(s, r, u, "culture"));

        on(s, "Dormitory/dormitory_detail", (r, u) -> {
            JsonObject d = byId(s, "dormitories", r.str("dormitory_id"));
            if (d == null) {
                return SchoolServer.reply(201, "宿舍不存在", null);
            }
            List<JsonObject> week = weeks(s, 1, r.str("week_id"), "");
            JsonArray members = new JsonArray();
            for (JsonObject m : all(s, "users")) {
                if (d.get("id").equals(m.get("dormitory_id"))) {
                    JsonObject o = obj("id", m.get("id"));
                    o.add("username", m.get("truename"));
                    o.add("title", byId(s, "classes", str(m, "class_id")).get("title"));
                    o.addProperty("isleader", s.db.getAsJsonArray("dorm_leaders").contains(m.get("id")) ? 1 : 0);
                    members.add(o);
                }
            }
            List<JsonObject> allWeeks = all(s, "dorm_weeks");
            JsonObject o = obj("dormitory_id", d.get("id"));
            o.addProperty("title", title(s, d));
            o.addProperty("score", score(s, d, week));
            o.addProperty("is_red", marked(week, "red", d) ? 1 : 0);
            o.addProperty("is_culture", marked(week, "culture", d) ? 1 : 0);
            o.addProperty("red_num", allWeeks.stream().filter(w -> marked(List.of(w), "red", d)).count());
            o.addProperty("culture_num", allWeeks.stream().filter(w -> marked(List.of(w), "culture", d)).count());
            o.add("list", members);
            return obj("list", o);
        });
        on(s, "Dormitory/dormitory_score_list", (r, u) -> {
            List<JsonObject> week = weeks(s, 1, r.str("week_id"), "");
            List<JsonObject> found = records(s, rec -> week.contains(byId(s, "dorm_weeks", str(rec, "week_id")))
                    && str(rec, "dormitory_id").equals(r.str("dormitory_id")));
            found.sort(Comparator.comparingLong((JsonObject rec) -> -rec.get("accessTime").getAsLong())
                    .thenComparingInt(rec -> -rec.get("id").getAsInt()));
            int from = Math.min((r.num("page", 1) - 1) * PAGE, found.size());
            JsonArray list = new JsonArray();
            for (JsonObject rec : found.subList(from, Math.min(from + PAGE, found.size()))) {
                JsonObject o = rec.deepCopy();
                o.add("className", byId(s, "dorm_standards", str(rec, "standard_id")).get("title"));
                list.add(o);
            }
            return listOf(list);
        });
        on(s, "Dormitory/del_dormitory_score", (r, u) -> {
            List<JsonObject> found = records(s, rec -> str(rec, "id").equals(r.str("id")));
            if (!teacher(u) || found.isEmpty()) {
                return SchoolServer.reply(201, teacher(u) ? "考核记录不存在" : "没有权限", null);
            }
            s.db.getAsJsonArray("dorm_scores").remove(found.get(0));
            return null;
        });

        on(s, "Dormitory/standard_class_list", (r, u) -> listOf(s.db.get("dorm_categories")));
        on(s, "Dormitory/dormitory_standard_list", (r, u) -> {
            JsonArray list = new JsonArray();
            String key = r.str("keyword");
            for (JsonObject st : all(s, "dorm_standards")) {
                if (key.isEmpty() ? str(st, "class_id").equals(r.str("class_id"))
                        : str(st, "id").equals(key) || str(st, "title").contains(key)) {
                    JsonObject o = st.deepCopy();
                    o.add("classname", byId(s, "dorm_categories", str(st, "class_id")).get("title"));
                    list.add(o);
                }
            }
            return listOf(list);
        });
        on(s, "Dormitory/add_dormitory_score", (r, u) -> {
            JsonObject st = byId(s, "dorm_standards", r.str("standard_id"));
            JsonObject week = byId(s, "dorm_weeks", r.str("week_id"));
            if (!teacher(u) || st == null || week == null || byId(s, "dormitories", r.str("dormitory_id")) == null) {
                return SchoolServer.reply(201, teacher(u) ? "请选择考核周、宿舍和细则" : "没有权限", null);
            }
            int score = Integer.parseInt(r.str("score"));
            if ((score > 0) != (st.get("is_plus").getAsInt() == 1) || Math.abs(score) > st.get("score").getAsInt()) {
                return SchoolServer.reply(201, "分值不在细则范围内", null);
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("id", records(s, x -> true).stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1);
            rec.add("week_id", week.get("id"));
            rec.add("dormitory_id", new JsonPrimitive(r.num("dormitory_id", 0)));
            rec.add("standard_id", st.get("id"));
            rec.addProperty("score", r.str("score"));
            try {
                rec.addProperty("accessTime", new SimpleDateFormat("yyyy-MM-dd").parse(r.str("accessTime")).getTime() / 1000);
            } catch (ParseException e) {
                return SchoolServer.reply(201, "考核时间有误", null);
            }
            rec.addProperty("result", r.str("result"));
            rec.addProperty("picarr", r.str("picarr"));
            s.db.getAsJsonArray("dorm_scores").add(rec);
            return null;
        });
    }

    private static void on(SchoolServer s, String path, UserHandler h) {
        s.on(path, r -> {
            JsonObject u = r.user();
            return u == null ? SchoolServer.reply(202, "请重新登录", null) : h.handle(r, u);
        });
    }

    private static Object mark(SchoolServer s, SchoolServer.Request r, JsonObject u, String key) {
        JsonObject week = byId(s, "dorm_weeks", r.str("week_id"));
        if (!teacher(u) || week == null) {
            return SchoolServer.reply(201, teacher(u) ? "考核周不存在" : "没有权限", null);
        }
        if (key.equals("culture") && week.get("isMonth").getAsInt() != 1) {
            return SchoolServer.reply(201, "本周不评文明宿舍", null);
        }
        JsonArray ids = new JsonArray();
        Arrays.stream(r.str("id").split(",")).filter(id -> byId(s, "dormitories", id) != null)
                .forEach(id -> ids.add(Integer.parseInt(id)));
        week.add(key, ids);
        return null;
    }

    private static boolean teacher(JsonObject u) {
        return u.get("type").getAsInt() == 2;
    }

    /** Students ranked for the list: 0 all by score, 1 (red) those above 100, 2 (black) those below, lowest first. */
    private static List<JsonObject> students(SchoolServer s, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : all(s, "users")) {
            double f = teacher(u) ? 100 : u.get("fraction").getAsDouble();
            if (!teacher(u) && (type == 0 || type == 1 && f > 100 || type == 2 && f < 100)) {
                list.add(u);
            }
        }
        Comparator<JsonObject> byScore = Comparator.comparingDouble(u -> u.get("fraction").getAsDouble());
        list.sort(type == 2 ? byScore : byScore.reversed());
        return list;
    }

    private static String average(SchoolServer s, String classId) {
        double sum = 0;
        int n = 0;
        for (JsonObject u : all(s, "users")) {
            if (classId.equals(str(u, "class_id"))) {
                sum += u.get("fraction").getAsDouble();
                n++;
            }
        }
        return n == 0 ? "0" : BigDecimal.valueOf(sum / n).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The weeks a ranking covers: type 3 the weeks ending in the month (the newest month by default), else the week (the current one by default). */
    private static List<JsonObject> weeks(SchoolServer s, int type, String id, String month) {
        List<JsonObject> weeks = all(s, "dorm_weeks");
        if (type == 3) {
            String m = month.isEmpty() ? weeks.stream().filter(w -> w.get("isMonth").getAsInt() == 1).map(IntegralApi::month).findFirst().orElse("") : month;
            weeks.removeIf(w -> !month(w).equals(m));
            return weeks;
        }
        JsonObject week = byId(s, "dorm_weeks", id);
        return week != null ? List.of(week) : weeks.isEmpty() ? weeks : weeks.subList(0, 1);
    }

    private static String month(JsonObject week) {
        return week.get("endDate").getAsString().substring(0, 7).replace('.', '-');
    }

    private static boolean marked(List<JsonObject> weeks, String key, JsonObject dorm) {
        return weeks.stream().anyMatch(w -> w.getAsJsonArray(key).contains(dorm.get("id")));
    }

    private static int score(SchoolServer s, JsonObject dorm, List<JsonObject> weeks) {
        return 100 + records(s, rec -> rec.get("dormitory_id").equals(dorm.get("id"))
                && weeks.contains(byId(s, "dorm_weeks", str(rec, "week_id"))))
                .stream().mapToInt(rec -> Integer.parseInt(rec.get("score").getAsString())).sum();
    }

    private static List<JsonObject> dorms(SchoolServer s, String building) {
        List<JsonObject> list = all(s, "dormitories");
        list.removeIf(d -> !building.isEmpty() && !building.equals(str(byId(s, "buildings", str(d, "building_id")), "title")));
        return list;
    }

    private static String title(SchoolServer s, JsonObject dorm) {
        return str(byId(s, "buildings", str(dorm, "building_id")), "title") + dorm.get("title").getAsString();
    }

    private static List<JsonObject> records(SchoolServer s, Predicate<JsonObject> which) {
        List<JsonObject> list = all(s, "dorm_scores");
        list.removeIf(which.negate());
        return list;
    }

    private static JsonObject row(int id, String title, String score, int culture, int red) {
        JsonObject o = obj("class_id", new JsonPrimitive(id));
        o.addProperty("title", title);
        o.addProperty("score", score);
        o.addProperty("is_culture", culture);
        o.addProperty("red_num", red);
        return o;
    }

    /** Sorts the rows by score, numbers them, and adds the user's own row and the period's dates. */
    private static JsonObject ranking(List<JsonObject> rows, JsonObject mine, JsonElement begin, JsonElement end) {
        rows.sort(Comparator.comparingDouble(o -> -o.get("score").getAsDouble()));
        JsonArray list = new JsonArray();
        rows.forEach(o -> {
            o.addProperty("sort_num", list.size() + 1);
            list.add(o);
        });
        JsonObject data = obj("rank_list", list);
        data.add("myclass", mine);
        data.add("beginDate", begin);
        data.add("endDate", end);
        return data;
    }

    private static byte[] xlsx(List<String[]> rows) {
        StringBuilder sheet = new StringBuilder("<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>");
        for (String[] row : rows) {
            sheet.append("<row>");
            for (String cell : row) {
                sheet.append("<c t=\"inlineStr\"><is><t>").append(cell).append("</t></is></c>");
            }
            sheet.append("</row>");
        }
        String ns = "http://schemas.openxmlformats.org/";
        String type = "application/vnd.openxmlformats-";
        String[] files = {
                "[Content_Types].xml", "<Types xmlns=\"" + ns + "package/2006/content-types\"><Default Extension=\"rels\" ContentType=\"" + type
                + "package.relationships+xml\"/><Override PartName=\"/xl/workbook.xml\" ContentType=\"" + type
                + "officedocument.spreadsheetml.sheet.main+xml\"/><Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"" + type
                + "officedocument.spreadsheetml.worksheet+xml\"/></Types>",
                "_rels/.rels", rels(ns, "officeDocument", "xl/workbook.xml"),
                "xl/workbook.xml", "<workbook xmlns=\"" + ns + "spreadsheetml/2006/main\" xmlns:r=\"" + ns
                + "officeDocument/2006/relationships\"><sheets><sheet name=\"宿舍积分榜\" sheetId=\"1\" r:id=\"rId1\"/></sheets></workbook>",
                "xl/_rels/workbook.xml.rels", rels(ns, "worksheet", "worksheets/sheet1.xml"),
                "xl/worksheets/sheet1.xml", sheet + "</sheetData></worksheet>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < files.length; i += 2) {
                zip.putNextEntry(new ZipEntry(files[i]));
                zip.write(files[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String rels(String ns, String type, String target) {
        return "<Relationships xmlns=\"" + ns + "package/2006/relationships\"><Relationship Id=\"rId1\" Type=\"" + ns
                + "officeDocument/2006/relationships/" + type + "\" Target=\"" + target + "\"/></Relationships>";
    }

    private static List<JsonObject> all(SchoolServer s, String key) {
        List<JsonObject> list = new ArrayList<>();
        s.db.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static JsonObject byId(SchoolServer s, String key, String id) {
        return all(s, key).stream().filter(o -> str(o, "id").equals(id)).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) ? "" : o.get(key).getAsString();
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject listOf(JsonElement list) {
        return obj("list", list);
    }
}
