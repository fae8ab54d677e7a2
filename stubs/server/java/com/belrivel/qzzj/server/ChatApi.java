/*
 * The replacement server's chat part: group chats (Chatgroup/*, Groupchat/*), chat users
 * (user/hx_info), the school's notices listed (the "notices" of start.json) and the social message
 * lists (Social/*). Groups live in "chat_groups"; the chat SDK stand-in plays the chat service,
 * whose groups the school server creates and changes, so each change here is made there too, and
 * sync() rebuilds them from the state after each reset. A group's member list gives its QR code,
 * a PNG made then and served under uploads/group_qr/. A chat user's id is "<role>_<user id>"
 * (teacher_101, student_1); its password is the uuid_password the login gives (StartApi).
 */
package com.belrivel.qzzj.server;

import static com.belrivel.qzzj.server.SchoolServer.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ChatApi {

    private ChatApi() {
    }

    interface GroupHandler {
        Object handle(SchoolServer.Request r, JsonObject me, JsonObject group);
    }

    interface GroupCall {
        void run(EMGroupManager groups) throws HyphenateException;
    }

    static void register(SchoolServer s) {
        s.seed("chat.json");
        s.afterReset = () -> sync(s);
        sync(s);
        s.on("user/hx_info", r -> {
            JsonObject u = byUuid(s, r.str("uuid"));
            if (u == null) {
                return SchoolServer.reply(201, "用户不存在", null);
            }
            JsonObject d = new JsonObject();
            d.add("username", u.get(u.get("truename").getAsString().isEmpty() ? "username" : "truename"));
            d.add("avatar", u.get("avatar"));
            d.add("role", u.get("type"));
            return d;
        });
        group(s, "Groupchat/group_member_list", false, (r, me, g) -> {
            JsonArray list = new JsonArray();
            g.getAsJsonArray("members").forEach(id -> list.add(member(user(s, id.getAsInt()))));
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("is_admin", isAdmin(g, me) ? 1 : 0);
            String qr = "uploads/group_qr/" + g.get("id").getAsString() + ".png";
            s.uploads.put("/" + qr, qr(g));
            d.addProperty("qrimg", s.url() + qr);
            return d;
        });
        group(s, "groupchat/get_group_silence", false, (r, me, g) -> {
            JsonObject d = new JsonObject();
            d.add("is_silence", g.get("is_silence"));
            JsonArray a = new JsonArray();
            a.add(d);
            return a;
        });
        group(s, "Groupchat/update_group_silence", true, (r, me, g) -> {
            g.addProperty("is_silence", r.num("status", 0));
            return SchoolServer.reply(200, "设置成功", null);
        });
        group(s, "Chatgroup/group_admin", true, (r, me, g) -> {
            int owner = r.num("user_id", 0);
            if (!has(g.getAsJsonArray("members"), owner) || owner == id(me)) {
                return SchoolServer.reply(201, "请选择群成员", null);
            }
            g.addProperty("owner", owner);
            remove(g.getAsJsonArray("members"), id(me));
            remove(g.getAsJsonArray("admins"), id(me));
            String gid = g.get("id").getAsString();
            em(m -> m.changeOwner(gid, uuid(user(s, owner))));
            em(m -> m.removeUserFromGroup(gid, uuid(me)));
            return SchoolServer.reply(200, "已转让群主并退出群聊", null);
        });
        group(s, "Chatgroup/group_delete", true, (r, me, g) -> {
            s.db.getAsJsonArray("chat_groups").remove(g);
            em(m -> m.destroyGroup(g.get("id").getAsString()));
            return SchoolServer.reply(200, "群聊已解散", null);
        });
        group(s, "Chatgroup/group_user_add", false, (r, me, g) -> {
            List<Integer> ids = ids(s, r.str("userIds"));
            boolean self = ids.equals(List.of(id(me)));
            if (!isAdmin(g, me) && !self) {
                return SchoolServer.reply(201, "仅群主和管理员可邀请成员", null);
            }
            if (!add(s, g, ids)) {
                return SchoolServer.reply(201, self ? "已在群中" : "请选择成员", null);
            }
            return SchoolServer.reply(200, self ? "加入成功" : "添加成功", null);
        });
        group(s, "Chatgroup/group_user_delete", true, (r, me, g) -> {
            String gid = g.get("id").getAsString();
            for (int id : ids(s, r.str("userIds"))) {
                if (id != g.get("owner").getAsInt() && remove(g.getAsJsonArray("members"), id)) {
                    remove(g.getAsJsonArray("admins"), id);
                    em(m -> m.removeUserFromGroup(gid, uuid(user(s, id))));
                }
            }
            return SchoolServer.reply(200, "删除成功", null);
        });
        signedIn(s, "Chatgroup/group_add", (r, me) -> {
            String name = r.str("group_name").trim();
            if (name.isEmpty()) {
                return SchoolServer.reply(201, "请输入群名称", null);
            }
            int next = 1001;
            for (JsonElement e : s.db.getAsJsonArray("chat_groups")) {
                next = Math.max(next, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(next));
            g.addProperty("name", name);
            g.addProperty("avatar", "");
            g.addProperty("owner", id(me));
            g.add("admins", new JsonArray());
            g.add("members", new JsonArray());
            g.addProperty("is_silence", 0);
            s.db.getAsJsonArray("chat_groups").add(g);
            em(m -> m.createGroup(g.get("id").getAsString(), name, uuid(me)));
            List<Integer> ids = ids(s, r.str("userIds"));
            ids.add(0, id(me));
            add(s, g, ids);
            return SchoolServer.reply(200, "创建成功", null);
        });
        signedIn(s, "Chatgroup/group_list", (r, me) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("chat_groups")) {
                JsonObject g = e.getAsJsonObject();
                if (has(g.getAsJsonArray("members"), id(me))) {
                    JsonObject d = new JsonObject();
                    d.add("group_id", g.get("id"));
                    d.add("group_name", g.get("name"));
                    d.add("avatar", g.get("avatar"));
                    d.add("members", g.get("members"));
                    list.add(d);
                }
            }
            return list;
        });
        candidates(s, "Chatgroup/student_list", 1);
        candidates(s, "Chatgroup/teacher_list", 2);
        signedIn(s, "school_notice/index", (r, me) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                list.add(item(n.get("id"), n.get("title"), "", n.get("content"), n.get("create_time"), 1));
                if (!has(n.getAsJsonArray("readers"), id(me))) {
                    n.getAsJsonArray("readers").add(id(me));
                }
            }
            return list;
        });
        signedIn(s, "Social/index", (r, me) -> {
            JsonObject d = new JsonObject();
            d.addProperty("auth_number", messages(s, me, "verif", true).size());
            d.addProperty("interact_number", messages(s, me, "interact", true).size());
            d.addProperty("system_number", messages(s, me, "system", true).size());
            return d;
        });
        signedIn(s, "social/system_list", (r, me) -> list(s, me, "system", false));
        signedIn(s, "Social/verif_list", (r, me) -> list(s, me, "verif", false));
        signedIn(s, "Social/interact_list", (r, me) -> list(s, me, "interact", true));
        signedIn(s, "Social/system_read", (r, me) -> {
            messages(s, me, "system", true).forEach(m -> m.addProperty("status", 1));
            return SchoolServer.reply(200, "已读", null);
        });
        signedIn(s, "Social/agree_ignore", (r, me) -> {
            for (JsonObject m : messages(s, me, "verif", true)) {
                if (m.get("id").getAsInt() == r.num("id", 0)) {
                    boolean agree = r.num("type", 0) == 1;
                    m.addProperty("status", agree ? 1 : 2);
                    if (agree) {
                        JsonArray pair = new JsonArray();
                        pair.add(m.get("from"));
                        pair.add(id(me));
                        s.db.getAsJsonArray("friends").add(pair);
                    }
                    return SchoolServer.reply(200, agree ? "已添加好友" : "已忽略", null);
                }
            }
            return SchoolServer.reply(201, "该申请已处理", null);
        });
    }

    /** Rebuilds the chat service's groups from the state. */
    private static void sync(SchoolServer s) {
        for (JsonElement e : s.db.getAsJsonArray("chat_groups")) {
            JsonObject g = e.getAsJsonObject();
            String gid = g.get("id").getAsString();
            em(m -> m.createGroup(gid, g.get("name").getAsString(), uuid(user(s, g.get("owner").getAsInt()))));
            g.getAsJsonArray("members").forEach(id -> em(m -> m.addUsersToGroup(gid, new String[]{uuid(user(s, id.getAsInt()))})));
            g.getAsJsonArray("admins").forEach(id -> em(m -> m.addGroupAdmin(gid, uuid(user(s, id.getAsInt())))));
        }
    }

    private static void group(SchoolServer s, String path, boolean adminOnly, GroupHandler h) {
        signedIn(s, path, (r, me) -> {
            JsonObject g = null;
            for (JsonElement e : s.db.getAsJsonArray("chat_groups")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.str("group_id"))) {
                    g = e.getAsJsonObject();
                }
            }
            if (g == null) {
                return SchoolServer.reply(201, "群聊不存在", null);
            }
            if (adminOnly && !isAdmin(g, me)) {
                return SchoolServer.reply(201, "仅群主和管理员可操作", null);
            }
            return h.handle(r, me, g);
        });
    }

    /** Users of one type that the user may add to a new group or to group_id: not him, not members. */
    private static void candidates(SchoolServer s, String path, int type) {
        signedIn(s, path, (r, me) -> {
            JsonArray members = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("chat_groups")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.str("group_id"))) {
                    members = e.getAsJsonObject().getAsJsonArray("members");
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("type").getAsInt() == type && id(u) != id(me) && !has(members, id(u))) {
                    list.add(member(u));
                }
            }
            return list;
        });
    }

    /** Adds those not in the group yet; false if there was none. */
    private static boolean add(SchoolServer s, JsonObject g, List<Integer> ids) {
        String gid = g.get("id").getAsString();
        boolean added = false;
        for (int id : ids) {
            if (!has(g.getAsJsonArray("members"), id)) {
                g.getAsJsonArray("members").add(id);
                em(m -> m.addUsersToGroup(gid, new String[]{uuid(user(s, id))}));
                added = true;
            }
        }
        return added;
    }

    /** The user's social messages of one kind, newest first; only the unread (status 0) ones if asked. */
    private static List<JsonObject> messages(SchoolServer s, JsonObject me, String kind, boolean unread) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonArray("social_messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("to").getAsInt() == id(me) && m.get("kind").getAsString().equals(kind)
                    && (!unread || m.get("status").getAsInt() == 0)) {
                list.add(0, m);
            }
        }
        return list;
    }

    private static JsonArray list(SchoolServer s, JsonObject me, String kind, boolean markRead) {
        JsonArray list = new JsonArray();
        for (JsonObject m : messages(s, me, kind, false)) {
            JsonObject from = m.has("from") ? user(s, m.get("from").getAsInt()) : null;
            list.add(item(m.get("id"), from == null ? m.get("title") : from.get("truename"),
                    from == null ? "" : from.get("avatar").getAsString(), m.get("content"), m.get("create_time"),
                    m.get("status").getAsInt()));
            if (markRead) {
                m.addProperty("status", 1);
            }
        }
        return list;
    }

    private static JsonObject item(JsonElement id, JsonElement title, String avatar, JsonElement content, JsonElement time, int status) {
        JsonObject d = new JsonObject();
        d.add("id", id);
        d.add("title", title);
        d.addProperty("avatar", avatar);
        d.add("content", content);
        d.add("create_time", time);
        d.addProperty("status", status);
        return d;
    }

    private static JsonObject member(JsonObject u) {
        JsonObject d = new JsonObject();
        d.add("id", u.get("id"));
        d.addProperty("uuid", uuid(u));
        d.add("username", u.get("username"));
        d.add("truename", u.get("truename"));
        d.add("avatar", u.get("avatar"));
        d.add("role", u.get("type"));
        return d;
    }

    static String uuid(JsonObject u) {
        return (u.get("type").getAsInt() == 2 ? "teacher_" : "student_") + id(u);
    }

    private static JsonObject byUuid(SchoolServer s, String uuid) {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            if (uuid(e.getAsJsonObject()).equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject user(SchoolServer s, int id) {
        for (JsonElement e : s.db.getAsJsonArray("users")) {
            if (id(e.getAsJsonObject()) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int id(JsonObject u) {
        return u.get("id").getAsInt();
    }

    private static boolean isAdmin(JsonObject g, JsonObject me) {
        return g.get("owner").getAsInt() == id(me) || has(g.getAsJsonArray("admins"), id(me));
    }

    /** The known users among the comma-separated ids. */
    private static List<Integer> ids(SchoolServer s, String userIds) {
        List<Integer> ids = new ArrayList<>();
        for (String id : userIds.split(",")) {
            if (id.trim().matches("\\d+") && user(s, Integer.parseInt(id.trim())) != null) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    private static boolean has(JsonArray a, int id) {
        for (JsonElement e : a) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean remove(JsonArray a, int id) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsInt() == id) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    private static void em(GroupCall call) {
        try {
            call.run(EMClient.getInstance().groupManager());
        } catch (HyphenateException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The group's QR code: what a scan on the main screen reads, {"groupName": ..., "groupId": ...}. */
    private static byte[] qr(JsonObject g) {
        JsonObject code = new JsonObject();
        code.add("groupName", g.get("name"));
        code.add("groupId", g.get("id"));
        try {
            BitMatrix m = new QRCodeWriter().encode(code.toString(), BarcodeFormat.QR_CODE, 256, 256,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            return SchoolServer.png(m.getWidth(), m.getHeight(), (x, y) -> m.get(x, y) ? 0 : 0xFFFFFF);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }
}
