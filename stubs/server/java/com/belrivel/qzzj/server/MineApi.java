/*
 * The mine part's endpoints: the account's transaction records and a withdrawal (it moves the
 * amount from the user's withdrawable to withdrawn cash and adds a record), and the user's own
 * submissions by state, cancelling one under review (back to an unsubmitted draft, status 0) and
 * deleting a failed one. Seed: mine.json (the records, newest last; balances sit on the users, the
 * submissions in home.json's drafts).
 */
package com.belrivel.qzzj.server;

import static com.belrivel.qzzj.server.SchoolServer.signedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class MineApi {

    private MineApi() {
    }

    static void register(SchoolServer s) {
        s.seed("mine.json");
        signedIn(s, "user/transaction_record", (r, u) -> {
            JsonArray all = s.db.getAsJsonArray("transactions");
            JsonArray rows = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("user_id").equals(u.get("id"))) {
                    rows.add(all.get(i));
                }
            }
            return rows;
        });
        signedIn(s, "user/apply_cask", (r, u) -> {
            if (!r.str("money").isEmpty() && new BigDecimal(r.str("money")).stripTrailingZeros().scale() > 0) {
                // cash is kept in whole amounts (user_info's no_cash and yes_cash are whole numbers)
                return SchoolServer.reply(201, "提现金额须为整数", null);
            }
            int money = r.num("money", 0);
            int type = r.num("type", 0);
            if (money <= 0 || money > u.get("no_cash").getAsInt()) {
                return SchoolServer.reply(201, "提现金额不能超过可提现金额", null);
            }
            if (type != 1 && type != 2 || type == 1 && r.str("account").isEmpty()) {
                return SchoolServer.reply(201, "请选择提现方式", null);
            }
            u.addProperty("no_cash", u.get("no_cash").getAsInt() - money);
            u.addProperty("yes_cash", u.get("yes_cash").getAsInt() + money);
            u.addProperty("balance", String.valueOf(Integer.parseInt(u.get("balance").getAsString()) - money));
            JsonObject row = new JsonObject();
            row.add("user_id", u.get("id"));
            row.addProperty("type", 3);
            row.addProperty("price", String.valueOf(money));
            row.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            row.addProperty("way", type);
            row.addProperty("account", r.str("account"));
            s.db.getAsJsonArray("transactions").add(row);
            return SchoolServer.reply(200, "申请成功", null);
        });
        signedIn(s, "User/my_draft", (r, u) -> {
            int type = r.num("type", 0);
            JsonArray rows = new JsonArray();
            s.db.getAsJsonArray("drafts").forEach(e -> {
                int status = e.getAsJsonObject().get("status").getAsInt();
                if (e.getAsJsonObject().get("user_id").equals(u.get("id")) && status > 0 && (type == 0 || status == type)) {
                    rows.add(e);
                }
            });
            return rows;
        });
        signedIn(s, "User/cancel_draft", (r, u) -> {
            JsonObject d = draft(s, r, u, 1);
            if (d == null) {
                return SchoolServer.reply(201, "该稿件不在审核中", null);
            }
            d.addProperty("status", 0);
            return SchoolServer.reply(200, "已取消投稿", null);
        });
        signedIn(s, "User/delete_draft", (r, u) -> {
            JsonObject d = draft(s, r, u, 3);
            if (d == null) {
                return SchoolServer.reply(201, "只能删除征稿失败的稿件", null);
            }
            s.db.getAsJsonArray("drafts").remove(d);
            return SchoolServer.reply(200, "删除成功", null);
        });
    }

    /** The user's own submission with the request's id, if it has that status. */
    private static JsonObject draft(SchoolServer s, SchoolServer.Request r, JsonObject u, int status) {
        for (JsonElement e : s.db.getAsJsonArray("drafts")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("id").getAsString().equals(r.str("id")) && d.get("user_id").equals(u.get("id"))
                    && d.get("status").getAsInt() == status) {
                return d;
            }
        }
        return null;
    }
}
