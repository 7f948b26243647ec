// Backend stand-in: the pay/* endpoints (pre-orders, parking orders, wallet payment, Alipay/WeChat order data that stays unpaid).
package qtserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static qtserver.QtServer.fail;
import static qtserver.QtServer.ok;
import static qtserver.Store.obj;
import static qtserver.Store.s;

class PayApi {

    private final QtServer server;
    private final Store store;
    private final CommonApi common;

    PayApi(QtServer server) {
        this.server = server;
        this.store = server.store;
        this.common = new CommonApi(server);
    }

    void register() {
        server.authed("pay/getRoadPreApi", r -> preOrder(r, r.p("parkingRecordCode"), 0));
        server.authed("pay/getPkinPreApi", r -> preOrder(r, r.p("recordCode"), 1));
        server.authed("pay/createOrderBusinessApi", r -> createOrder(r, 0));
        server.authed("pay/createParkLotOrderBusinessApi", r -> createOrder(r, 1));
        server.authed("pay/goWalletPayRequestApi", this::walletPay);
        server.authed("pay/goAliPayRequestApi", this::aliPay);
        server.authed("pay/goWeChatPayRequestApi", this::weChatPay);
    }

    /** A current record of the given type (0 roadside, 1 car park), or null. */
    private JsonObject record(String code, int type) {
        JsonObject rec = common.record(code);
        if (rec == null || store.park(s(rec, "parkCode")).get("type").getAsInt() != type) return null;
        return rec;
    }

    /** The bill so far: start, seconds parked, fee due in yuan, the user's usable coupons. */
    private Object preOrder(QtServer.Req r, String code, int type) {
        JsonObject rec = record(code, type);
        if (rec == null) return fail("510101", "停车记录不存在");
        long start = rec.get("startMs").getAsLong();
        return ok(obj("recordCode", code, "chargeStartTime", Store.date(start),
                "parkingTime", String.valueOf((System.currentTimeMillis() - start) / 1000),
                "payFee", Store.yuan(common.owed(rec)), "userCouponList", common.coupons(r.user, true)));
    }

    /** A pay order for what a current record owes; refused (510104) while an unpaid one exists for it. */
    private Object createOrder(QtServer.Req r, int type) {
        String code = r.p("recordCode");
        JsonObject rec = record(code, type);
        if (rec == null) return fail("510101", "停车记录不存在");
        for (JsonObject o : store.orders) {
            if (s(o, "recordCode").equals(code) && "0".equals(s(o, "orderStatus"))) return fail("510104", "该停车记录已有未支付订单,请先处理");
        }
        long owed = common.owed(rec);
        if (owed == 0) return fail("510102", "还未产生费用,暂不需要支付");
        JsonObject coupon = null;
        for (JsonObject c : common.coupons(r.user, true)) if (s(c, "couponCode").equals(r.p("couponCode"))) coupon = c;
        // a voucher (1) takes off its value, a free parking (2) the whole fee
        long off = coupon == null ? 0 : "2".equals(s(coupon, "couponType")) ? owed : Math.min(owed, Store.fen(s(coupon, "couponFee")));
        JsonObject park = store.park(s(rec, "parkCode"));
        JsonObject o = new JsonObject();
        o.addProperty("code", store.nextCode(type == 0 ? "BP" : "BK"));
        o.addProperty("userId", r.user.id);
        o.addProperty("orderType", "1");
        o.addProperty("recordSrc", String.valueOf(type));
        o.addProperty("orderStatus", "0");
        o.addProperty("recordCode", code);
        o.addProperty("plate", s(rec, "plate"));
        o.addProperty("plateColor", s(rec, "plateColor"));
        o.addProperty("address", s(park, "name"));
        o.addProperty("createTime", Store.date(System.currentTimeMillis()));
        o.addProperty("actualParkTm", String.valueOf((System.currentTimeMillis() - rec.get("startMs").getAsLong()) / Store.MINUTE));
        o.addProperty("payableFee", Store.yuan(owed));
        o.addProperty("payMoney", Store.yuan(owed - off));
        o.addProperty("couponMoney", Store.yuan(off));
        o.addProperty("couponCode", coupon == null ? "" : s(coupon, "couponCode"));
        store.orders.add(o);
        if (off == owed) {
            // the coupon pays it all
            o.addProperty("orderStatus", "10");
            o.addProperty("payTime", s(o, "createTime"));
            rec.addProperty("alreadPayMoney", Store.yuan(Store.fen(s(rec, "alreadPayMoney")) + useCoupon(o)));
        }
        return ok(obj("recordCode", code, type == 0 ? "boPostpaidCode" : "boPkinCode", s(o, "code"),
                "payMoney", Store.yuan(owed - off), "type", type));
    }

    /** The user's unpaid order with this code, or null. */
    private JsonObject unpaid(QtServer.Req r) {
        JsonObject o = common.order(r.user, r.p("boCardCode"));
        return o != null && "0".equals(s(o, "orderStatus")) ? o : null;
    }

    /** Unpaid arrears that the codes name (single arrears codes or "AR"+plate groups, comma-separated). */
    private List<JsonObject> arrears(String codes) {
        List<JsonObject> out = new ArrayList<>();
        for (String code : codes.split(",")) {
            for (JsonObject a : store.arrears) {
                boolean named = code.trim().equals(s(a, "code")) || code.trim().equals("AR" + s(a, "plate"));
                if (named && !a.get("paid").getAsBoolean() && !out.contains(a)) out.add(a);
            }
        }
        return out;
    }

    /** A card is logged as the history's 2 (停车场) when its range is car parks, else 1 (道路): it has no code of its own. */
    private String rangeKind(JsonObject card) {
        for (JsonObject p : store.parks) {
            if (s(card, "range").contains(s(p, "name")) && p.get("type").getAsInt() == 1) return "2";
        }
        return "1";
    }

    /** Pays a card order, a parking order or arrears from the wallet, after the pay password and the balance. */
    private Object walletPay(QtServer.Req r) {
        Store.User u = r.user;
        if (u.payPwd.isEmpty()) return fail("520101", "请先设置支付密码");
        if (!u.payPwd.equals(r.p("payPwd"))) return fail("520102", "支付密码错误");
        JsonObject o = unpaid(r);
        List<JsonObject> arrears = o == null ? arrears(r.p("boCardCode")) : List.of();
        if (o == null && arrears.isEmpty()) return fail("520103", "订单不存在或已支付");
        long amount = 0;
        if (o != null) {
            amount = Store.fen(s(o, "payMoney"));
        } else {
            for (JsonObject a : arrears) amount += a.get("arrearMoney").getAsLong();
        }
        String kind = o == null ? "4" : "2".equals(s(o, "orderType")) ? rangeKind(common.card(s(o, "cardCode")))
                : "1".equals(s(o, "recordSrc")) ? "2" : "1";
        if (!store.debit(u, amount, kind)) return fail("520104", "余额不足,请充值");
        String now = Store.date(System.currentTimeMillis());
        if (o == null) {
            for (JsonObject a : arrears) {
                a.addProperty("paid", true);
                a.addProperty("recordCode", s(a, "code"));
                payment(a, now, "20", a.get("arrearMoney").getAsLong());
                store.history.add(a);
            }
            return ok(Store.yuan(amount));
        }
        o.addProperty("orderStatus", "10");
        o.addProperty("payTime", now);
        if ("2".equals(s(o, "orderType"))) {
            common.issueCard(o);
        } else {
            JsonObject rec = common.record(s(o, "recordCode"));
            if (rec != null) {
                rec.addProperty("alreadPayMoney", Store.yuan(Store.fen(s(rec, "alreadPayMoney")) + amount + useCoupon(o)));
                payment(rec, now, "11", amount);
            }
        }
        return ok(Store.yuan(amount));
    }

    /** Spends the coupon an order was made with; what it took off, in fen. */
    private long useCoupon(JsonObject o) {
        for (JsonObject c : store.coupons) if (s(c, "couponCode").equals(s(o, "couponCode"))) c.addProperty("used", true);
        return Store.fen(s(o, "couponMoney"));
    }

    private static void payment(JsonObject rec, String time, String orderType, long fen) {
        if (!rec.has("payments")) rec.add("payments", new JsonArray());
        JsonObject p = new JsonObject();
        p.addProperty("opTime", time);
        p.addProperty("orderType", orderType);
        p.addProperty("payMoney", Store.yuan(fen));
        rec.getAsJsonArray("payments").add(p);
    }

    /** A wallet top-up: no order code and an amount in yuan (payMoney); only the channel's answer tells it paid. */
    private JsonObject topUp(QtServer.Req r) {
        long fen = Store.fen(r.p("payMoney"));
        if (!r.p("boCardCode").isEmpty() || fen <= 0) return null;
        JsonObject o = new JsonObject();
        o.addProperty("code", store.nextCode("CZ"));
        o.addProperty("plate", "钱包充值");
        o.addProperty("address", r.user.userCode);
        o.addProperty("payMoney", Store.yuan(fen));
        return o;
    }

    /** Alipay order data for an unpaid order or a top-up; the order stays unpaid until the wallet pays it. */
    private Object aliPay(QtServer.Req r) {
        JsonObject o = unpaid(r) != null ? unpaid(r) : topUp(r);
        if (o == null) return fail("520103", "订单不存在或已支付");
        Map<String, Object> m = obj("partner", "2088000000000000", "seller_id", "2088000000000000",
                "out_trade_no", s(o, "code"), "subject", "停车缴费-" + s(o, "plate"), "body", s(o, "address"),
                "total_fee", s(o, "payMoney"), "notify_url", store.baseUrl + "pay/notify", "service", "mobile.securitypay.pay",
                "payment_type", "1", "_input_charset", "utf-8", "it_b_pay", "30m", "show_url", "m.alipay.com");
        return ok(m);
    }

    /** WeChat order data for an unpaid order or a top-up; the order stays unpaid until the wallet pays it. */
    private Object weChatPay(QtServer.Req r) {
        JsonObject o = unpaid(r) != null ? unpaid(r) : topUp(r);
        if (o == null) return fail("520103", "订单不存在或已支付");
        Map<String, Object> m = obj("prepayid", "wx" + store.nextCode("") + Store.digits(8), "partnerid", "1900000000",
                "noncestr", Store.digits(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packages", "Sign=WXPay");
        return ok(m);
    }
}
