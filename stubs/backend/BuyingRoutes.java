/*
 * Part of the backend stand-in (see BackendServer): buying (mscms and the aggregate payment
 * service). The goods on sale are the store's "goods" table (a course's goods: name, price, cover
 * file); a user's shopping cart is "shoppingCarts" (one row per goods, delFlag 1 once removed);
 * orders are "orders" (status 1 to be paid, 2 paid, 3 cancelled, 4 closed; the goods ordered with
 * their number; the chosen payment channel), listed newest first with their goods joined in; the
 * payment channels are "paymentChannels". A payment request is stored in "payments" and answered
 * with the order string the Alipay SDK takes; the order is paid only when Alipay's notice reaches
 * payment/feedback with a successful trade of that amount, which also adds the user's
 * "rechargeRecords" (one per goods bought).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.BackendServer.Reply;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class BuyingRoutes {

    private static final String MSCMS = "/api_gateway/mscms_msa/v0.1";
    private static final String AGGREGATE = "/api_gateway/aggregate/aggregate_msa/v0.1";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private BuyingRoutes() {
    }

    static void register(BackendServer s) {
        // The user's cart, each row with its goods (cartGoodsVO), oldest first.
        s.route("GET", MSCMS + "/shoppingcarts", true, call -> {
            Reply refused = mine(call);
            if (refused != null) return refused;
            List<JsonObject> rows = Rows.where(s, "shoppingCarts", c -> call.userId.equals(str(c, "userId")) && !deleted(c));
            Rows.sortBy(rows, "creationDate", false);
            for (JsonObject c : rows) c.add("cartGoodsVO", goods(s, str(c, "goodsId")));
            return ok(Rows.pageOf(call, rows));
        });
        // Puts goods into the user's cart, once.
        s.route("POST", MSCMS + "/shoppingcarts", true, call -> {
            JsonObject in = call.json();
            Reply refused = Rows.notYours(call, str(in, "userId").isEmpty() ? call.userId : str(in, "userId"));
            if (refused != null) return refused;
            String goodsId = str(in, "goodsId");
            if (goods(s, goodsId) == null) return fail(200, "goods not found");
            if (!Rows.where(s, "shoppingCarts", c -> call.userId.equals(str(c, "userId")) && goodsId.equals(str(c, "goodsId")) && !deleted(c)).isEmpty()) {
                return fail(200, "the goods is already in the shopping cart");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", "sc-" + BackendServer.newToken().substring(0, 12));
            row.addProperty("userId", call.userId);
            row.addProperty("goodsId", goodsId);
            row.addProperty("delFlag", 0);
            row.addProperty("creationDate", LocalDateTime.now().format(TIME));
            s.table("shoppingCarts").add(row);
            return ok(row);
        });
        // Removes the user's cart rows whose ids the body lists (a JSON array).
        s.route("DELETE", MSCMS + "/shoppingcarts/delete", true, call -> {
            JsonElement body = call.body == null || call.body.isEmpty() ? null : JsonParser.parseString(call.body);
            if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) return fail(200, "no cart rows given");
            int removed = 0;
            for (JsonElement id : body.getAsJsonArray()) {
                JsonObject c = Rows.find(s, "shoppingCarts", "id", id.getAsString());
                if (c == null || deleted(c)) continue;
                if (!call.userId.equals(str(c, "userId"))) return fail(403, "forbidden");
                c.addProperty("delFlag", 1);
                removed++;
            }
            return ok(removed);
        });

        // A new order of the listed goods (one each), to be paid: its price is the goods' prices
        // summed, and it must be what the app shows. The ordered goods leave the cart.
        s.route("POST", MSCMS + "/orders", true, call -> {
            JsonObject in = call.json();
            Reply refused = Rows.notYours(call, str(in, "userId"));
            if (refused != null) return refused;
            JsonArray wanted = in.has("goodsInfor") && in.get("goodsInfor").isJsonArray() ? in.getAsJsonArray("goodsInfor") : new JsonArray();
            if (wanted.size() == 0) return fail(200, "no goods to order");
            BigDecimal sum = BigDecimal.ZERO;
            JsonArray ordered = new JsonArray();
            for (JsonElement e : wanted) {
                JsonObject g = goods(s, str(e.getAsJsonObject(), "goodsId"));
                if (g == null) return fail(200, "goods not found");
                int number = Math.max(1, e.getAsJsonObject().has("goodsNum") ? e.getAsJsonObject().get("goodsNum").getAsInt() : 1);
                sum = sum.add(new BigDecimal(str(g, "showPrice")).multiply(BigDecimal.valueOf(number)));
                JsonObject line = new JsonObject();
                line.addProperty("goodsId", str(g, "goodsId"));
                line.addProperty("goodsNum", number);
                ordered.add(line);
            }
            if (!in.has("payPrice") || new BigDecimal(str(in, "payPrice")).compareTo(sum) != 0) {
                return fail(200, "the price has changed: " + sum.toPlainString());
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", "o-" + BackendServer.newToken().substring(0, 12));
            order.addProperty("orderNo", "LC" + (30000000 + s.table("orders").size() + 1000));
            order.addProperty("userId", call.userId);
            order.addProperty("status", 1);
            order.addProperty("payPrice", sum.doubleValue());
            order.addProperty("channelId", "");
            order.add("goods", ordered);
            order.addProperty("delFlag", 0);
            order.addProperty("creationDate", LocalDateTime.now().format(TIME));
            s.table("orders").add(order);
            for (JsonElement e : s.table("shoppingCarts")) {
                JsonObject c = e.getAsJsonObject();
                for (JsonElement line : ordered) {
                    if (call.userId.equals(str(c, "userId")) && str(line.getAsJsonObject(), "goodsId").equals(str(c, "goodsId"))) {
                        c.addProperty("delFlag", 1);
                    }
                }
            }
            return ok(orderView(s, order));
        });
        // The user's orders, newest first, a page of them. Registered before orders/{id}.
        s.route("GET", MSCMS + "/orders/myorder", true, call -> {
            Reply refused = mine(call);
            if (refused != null) return refused;
            List<JsonObject> rows = Rows.where(s, "orders", o -> call.userId.equals(str(o, "userId")) && !deleted(o));
            Rows.sortBy(rows, "creationDate", true);
            JsonObject page = Rows.pageOf(call, rows);
            JsonArray list = new JsonArray();
            for (JsonElement o : page.getAsJsonArray("list")) list.add(orderView(s, o.getAsJsonObject()));
            page.add("list", list);
            return ok(page);
        });
        s.route("GET", MSCMS + "/orders/{id}", true, call -> {
            JsonObject order = order(s, call);
            if (order == null) return fail(200, "order not found");
            if (!call.userId.equals(str(order, "userId"))) return fail(403, "forbidden");
            return ok(orderView(s, order));
        });
        // Sets the payment channel of an order still to be paid; the order is the reply either way.
        s.route("PUT", MSCMS + "/orders/{id}/paymentchannel", true, call -> {
            JsonObject order = order(s, call);
            if (order == null) return fail(200, "order not found");
            if (!call.userId.equals(str(order, "userId"))) return fail(403, "forbidden");
            JsonObject channel = Rows.find(s, "paymentChannels", "id", Rows.param(call, "channelId"));
            if (channel == null || deleted(channel)) return fail(200, "payment channel not found");
            if (order.get("status").getAsInt() == 1) order.addProperty("channelId", str(channel, "id"));
            return ok(orderView(s, order));
        });
        s.route("PUT", MSCMS + "/orders/{id}/commands/cancel", true, call -> {
            JsonObject order = order(s, call);
            if (order == null) return fail(200, "order not found");
            if (!call.userId.equals(str(order, "userId"))) return fail(403, "forbidden");
            if (order.get("status").getAsInt() != 1) return fail(200, "only an order to be paid can be cancelled");
            order.addProperty("status", 3);
            return ok(true);
        });
        s.route("DELETE", MSCMS + "/orders/{id}", true, call -> {
            JsonObject order = order(s, call);
            if (order == null) return fail(200, "order not found");
            if (!call.userId.equals(str(order, "userId"))) return fail(403, "forbidden");
            if (order.get("status").getAsInt() == 1) return fail(200, "an order to be paid cannot be deleted");
            order.addProperty("delFlag", 1);
            return ok(true);
        });

        // The payment channels of a type (1 is the app's), without the retired ones.
        s.route("GET", MSCMS + "/paymentchannels", false, call -> {
            String type = Rows.param(call, "type");
            String delFlag = Rows.param(call, "delFlag");
            List<JsonObject> rows = Rows.where(s, "paymentChannels", c -> (type.isEmpty() || type.equals(str(c, "type")))
                    && (delFlag.isEmpty() || delFlag.equals(str(c, "delFlag"))));
            return ok(Rows.pageOf(call, rows));
        });

        // A payment request for an order to be paid, through the channel set on it, of its
        // amount: stored, and answered with the order string for the Alipay SDK.
        s.route("POST", AGGREGATE + "/payment", true, call -> {
            JsonObject in = call.json();
            JsonObject order = Rows.find(s, "orders", "id", str(in, "orderId"));
            if (order == null || deleted(order)) return fail(200, "order not found");
            if (!call.userId.equals(str(order, "userId"))) return fail(403, "forbidden");
            if (order.get("status").getAsInt() != 1) return fail(200, "the order is not to be paid");
            if (str(order, "channelId").isEmpty()) return fail(200, "no payment channel set on the order");
            if (str(in, "orderMoney").isEmpty() || new BigDecimal(str(in, "orderMoney")).compareTo(new BigDecimal(str(order, "payPrice"))) != 0) {
                return fail(200, "the amount does not match the order");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("id", "pay-" + BackendServer.newToken().substring(0, 12));
            payment.addProperty("orderId", str(order, "id"));
            payment.addProperty("orderNo", str(order, "orderNo"));
            payment.addProperty("userId", call.userId);
            payment.addProperty("channel", Rows.param(call, "channel"));
            payment.addProperty("channelId", str(order, "channelId"));
            payment.addProperty("orderMoney", str(in, "orderMoney"));
            payment.addProperty("orderTitle", str(in, "orderTitle"));
            payment.addProperty("notifyUrl", str(in, "userFromUrl"));
            payment.addProperty("tradeStatus", "WAIT_BUYER_PAY");
            payment.addProperty("creationDate", LocalDateTime.now().format(TIME));
            s.table("payments").add(payment);
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", str(order, "orderNo"));
            biz.addProperty("total_amount", str(in, "orderMoney"));
            biz.addProperty("subject", str(in, "orderTitle"));
            JsonObject out = new JsonObject();
            out.addProperty("body", "app_id=learningcloud&method=alipay.trade.app.pay&charset=utf-8"
                    + "&notify_url=" + URLEncoder.encode(str(in, "userFromUrl"), StandardCharsets.UTF_8)
                    + "&biz_content=" + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8));
            return ok(out);
        });
        // Alipay's notice of a trade (form fields out_trade_no, trade_status, total_amount): a
        // successful trade of a requested payment's amount pays its order.
        s.route("POST", AGGREGATE + "/payment/feedback", false, call -> {
            JsonObject payment = Rows.find(s, "payments", "orderNo", Rows.param(call, "out_trade_no"));
            if (payment == null) return fail(200, "no payment requested for this order");
            if (!"TRADE_SUCCESS".equals(Rows.param(call, "trade_status"))) return ok("ignored");
            if (Rows.param(call, "total_amount").isEmpty()
                    || new BigDecimal(Rows.param(call, "total_amount")).compareTo(new BigDecimal(str(payment, "orderMoney"))) != 0) {
                return fail(200, "the amount does not match the payment");
            }
            JsonObject order = Rows.find(s, "orders", "id", str(payment, "orderId"));
            payment.addProperty("tradeStatus", "TRADE_SUCCESS");
            if (order.get("status").getAsInt() == 1) {
                order.addProperty("status", 2);
                for (JsonElement line : order.getAsJsonArray("goods")) {
                    JsonObject record = new JsonObject();
                    record.addProperty("id", "rr-" + BackendServer.newToken().substring(0, 12));
                    record.addProperty("userId", str(order, "userId"));
                    record.addProperty("content", str(line.getAsJsonObject(), "goodsId"));
                    record.addProperty("orderId", str(order, "id"));
                    record.addProperty("money", str(goods(s, str(line.getAsJsonObject(), "goodsId")), "showPrice"));
                    record.addProperty("creationDate", LocalDateTime.now().format(TIME));
                    s.table("rechargeRecords").add(record);
                }
            }
            return ok("success");
        });
    }

    /** Refuses a request whose userId parameter names another user; a missing one is the caller. */
    private static Reply mine(BackendServer.Call call) {
        return Rows.notYoursWhenGiven(call, Rows.param(call, "userId"));
    }

    private static boolean deleted(JsonObject row) {
        return "1".equals(str(row, "delFlag"));
    }

    private static JsonObject goods(BackendServer s, String goodsId) {
        JsonObject g = Rows.find(s, "goods", "goodsId", goodsId);
        return g == null || deleted(g) ? null : g.deepCopy();
    }

    private static JsonObject order(BackendServer s, BackendServer.Call call) {
        JsonObject order = Rows.find(s, "orders", "id", call.param("id"));
        return order == null || deleted(order) ? null : order;
    }

    /** An order as the app reads it: its goods joined in as orderGoodsVos. */
    private static JsonObject orderView(BackendServer s, JsonObject order) {
        JsonObject out = Rows.without(order.deepCopy(), "goods");
        JsonArray vos = new JsonArray();
        for (JsonElement line : order.getAsJsonArray("goods")) {
            JsonObject g = goods(s, str(line.getAsJsonObject(), "goodsId"));
            if (g == null) continue;
            JsonObject vo = new JsonObject();
            vo.addProperty("goodsId", str(g, "goodsId"));
            vo.addProperty("goodsName", str(g, "name"));
            vo.addProperty("goodsUrl", str(g, "goodsUrl"));
            vo.addProperty("showPrice", g.get("showPrice").getAsDouble());
            vo.addProperty("goodsNum", line.getAsJsonObject().get("goodsNum").getAsInt());
            vos.add(vo);
        }
        out.add("orderGoodsVos", vos);
        return out;
    }
}
