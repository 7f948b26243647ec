// Backend stand-in: the common/* endpoints (map, news, weather, config, cars, records, arrears, orders, cards, coupons, wallet log) and the update check.
package qtserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import static qtserver.QtServer.fail;
import static qtserver.QtServer.ok;
import static qtserver.QtServer.page;
import static qtserver.Store.obj;
import static qtserver.Store.s;

/**
 * Serves the common endpoints of the local backend: register binds each path to a handler through
 * QtServer.open or QtServer.authed, and the handlers read and change the shared lists held in
 * Store (parks, news, records, history, arrears, orders, cards, user cards, coupons) and the
 * calling user's vehicles and authentication. Answers leave through QtServer.ok, through fail with
 * an error code and message, or through page for paged lists. Money is kept in fen and shown
 * either through Store.yuan or rounded up to whole yuan. A card order made here keeps its period
 * in startMs and endMs, which the overlap checks for later orders read and which issueCard copies
 * into a user card.
 */
class CommonApi {

    /** Map queries show what lies within this distance of the given point. */
    static final double NEAR_METERS = 5000;
    /**
     * Cap on vehicles per user, checked both when binding and when an authentication adds a plate
     * not yet bound; a user already at three gets 100203.
     */
    static final int MAX_PLATES = 3;

    private final QtServer server;
    private final Store store;

    CommonApi(QtServer server) {
        this.server = server;
        this.store = server.store;
    }

    /**
     * Handlers registered with authed read r.user without a null check; paymentOthers, registered
     * with open, tests r.user before using it.
     */
    void register() {
        server.open("app-inf/sys/android/version", r -> {
            // deepCopy leaves the stored version untouched, so the base URL is prefixed to a fresh
            // copy on each call instead of piling up on the shared object.
            JsonObject v = store.version.deepCopy();
            v.addProperty("updateUrl", store.baseUrl + s(v, "updateUrl"));
            return ok(v);
        });
        server.open("h5app/app/views/main/addBusiness.html", this::addBusinessPage);
        server.open("common/getNearByParkList", r -> near(r, 0));
        server.open("common/getNearByParkLotList", r -> near(r, 1));
        server.open("common/getParkRangeList", r -> near(r, -1));
        server.open("common/getRecommendDotRequest", this::recommend);
        server.open("common/getNewsApi", r -> ok(map(store.news, n -> obj("code", s(n, "code"), "content", s(n, "title")))));
        server.open("common/getNewsListApi", r -> ok(map(store.news, n -> obj("code", s(n, "code"), "pic", s(n, "pic"), "title", s(n, "title")))));
        server.open("common/getNewsDetailApi", this::newsDetail);
        server.open("common/getWeatherApi", this::weather);
        server.open("common/getSysConfigApi", this::sysConfig);
        server.open("common/getCardSearchList", this::searchCards);
        server.open("common/getCardSearchRangeList", this::cardRanges);
        server.open("common/getPaymentOthersList", this::paymentOthers);
        // Arrears of the single plate named in the query, while getArrearsList below gathers those
        // of all the user's bound plates.
        server.open("common/getArrearsForPlateList", r -> arrearGroups(List.of(plate(r))));
        server.open("common/getArrearsDetail", this::arrearsDetail);
        server.authed("common/getCarListMag", r -> ok(r.user.vehicles));
        server.authed("common/toBindCarApi", this::bindCar);
        server.authed("common/toBindCarPlateApi", this::approveCar);
        server.authed("common/unBindCarRequest", this::unbindCar);
        server.authed("common/getAuthentication", r -> ok(r.user.authentication));
        server.authed("common/insertAuthenticationPay", this::authenticate);
        server.authed("common/getParkingRecordList", this::currentRecords);
        server.authed("common/getLoadParkList", r -> page(history(r.user, "0"), r.p("startTime"), r.p("endTime")));
        server.authed("common/getParkLotList", r -> page(history(r.user, "1"), r.p("startTime"), r.p("endTime")));
        server.authed("common/getRoadDetails", r -> recordDetails(r.user, r.p("recordCode")));
        server.authed("common/getParkLotDetails", r -> recordDetails(r.user, r.p("recordCode")));
        server.authed("common/getArrearsList", r -> arrearGroups(plates(r.user)));
        // slice unwraps page's answer, so these lists go out bare; orderStatus 0 marks an unpaid
        // order, and recordSrc 0 roadside, 1 car park.
        server.authed("common/getUnpaidList", r -> ok(slice(orders(r.user, o -> "0".equals(s(o, "orderStatus"))), r.p("startTime"), r.p("endTime"))));
        server.authed("common/getAllRoadRecordList", r -> ok(slice(orders(r.user, o -> "0".equals(s(o, "recordSrc"))), r.p("startTime"), r.p("endTime"))));
        server.authed("common/getAllLotRecordList", r -> ok(slice(orders(r.user, o -> "1".equals(s(o, "recordSrc"))), r.p("startTime"), r.p("endTime"))));
        server.authed("common/getUserAllRecordList", this::orderCounts);
        server.authed("common/userCancelApi", this::cancelOrder);
        server.authed("common/userDeleteRequest", this::deleteOrder);
        // The same conflict test createBusinessRequest runs, answering an empty ok when the card
        // can be had and 510201 with the reason otherwise.
        server.authed("common/checkTimeRequest", r -> {
            String conflict = cardConflict(r);
            return conflict == null ? ok("") : fail("510201", conflict);
        });
        server.authed("common/createBusinessRequest", this::createCardOrder);
        server.authed("common/getValidCardList", r -> page(userCards(r.user, true), r.p("page"), r.p("rows")));
        server.authed("common/getInvalidCardList", r -> page(userCards(r.user, false), r.p("page"), r.p("rows")));
        server.authed("common/getValidCouponList", r -> ok(slice(coupons(r.user, true), r.p("page"), r.p("rows"))));
        server.authed("common/getCouponOverdueList", r -> ok(slice(coupons(r.user, false), r.p("page"), r.p("rows"))));
        server.authed("common/wallerDetailListApi", r -> page(r.user.walletLog, r.p("payTime"), r.p("searType")));
    }

    /**
     * Applies f to each element in order into a new list, leaving the input as it was.
     */
    static <A, B> List<B> map(List<A> in, Function<A, B> f) {
        List<B> out = new ArrayList<>();
        for (A a : in) out.add(f.apply(a));
        return out;
    }

    /**
     * Keeps only the data entry of page's answer, so callers get that page's items as a plain
     * list; the unchecked cast needs page to hold a list of T under data.
     */
    static <T> List<T> slice(List<T> all, String start, String end) {
        @SuppressWarnings("unchecked")
        List<T> data = (List<T>) page(all, start, end).get("data");
        return data;
    }

    /** The value-added services page (opened in the app's web view): the monthly cards on offer, for the named user. */
    private Object addBusinessPage(QtServer.Req r) {
        // userid is a query parameter; an unknown or missing one still builds the page, showing
        // 未登录 in place of the user code.
        Store.User u = store.users.get(r.p("userid"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>增值服务</title></head><body><h3>增值服务</h3>");
        html.append("<p>用户: ").append(u == null ? "未登录" : u.userCode).append("</p><ul>");
        for (JsonObject c : store.cards) {
            html.append("<li>").append(s(c, "name")).append(" (").append(s(c, "range")).append(") ￥").append(s(c, "price")).append("</li>");
        }
        // Wrapped in QtServer.Bytes with an HTML content type instead of going through ok like the
        // JSON answers.
        return new QtServer.Bytes("text/html;charset=UTF-8", html.append("</ul></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- map ----

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula on a sphere of radius 6371000 m: a is the haversine of the central
        // angle and atan2 turns it back into the angle, so points 0.01 degrees of latitude apart
        // come out about 1112 m.
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String distanceText(double m) {
        // The test uses the unrounded value: 999.6 gives 1000m, 1234 gives 1.2km.
        return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
    }

    private double[] point(QtServer.Req r) {
        try {
            // A lat or lng that doesn't parse as a number gives null, which near and recommend
            // answer with 100120.
            return new double[]{Double.parseDouble(r.p("lat")), Double.parseDouble(r.p("lng"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Parks of one type (0 roadside, 1 car park, -1 both) within reach of the point, nearest first. */
    private List<Map<String, Object>> nearby(double[] at, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Keyed by identity so each built row keeps its own distance even if two rows have equal
        // contents, whatever equals the row map uses.
        Map<Map<String, Object>, Double> meters = new java.util.IdentityHashMap<>();
        for (JsonObject p : store.parks) {
            int t = p.get("type").getAsInt();
            // A negative type skips this filter, which is how -1 takes parks of both types.
            if (type >= 0 && t != type) continue;
            double d = distance(at[0], at[1], p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            // The bound is inclusive: a park exactly 5000 m away stays.
            if (d > NEAR_METERS) continue;
            out.add(obj("code", s(p, "code"), "name", s(p, "name"), "type", t, "address", s(p, "address"),
                    "lat", s(p, "lat"), "lng", s(p, "lng"), "berthTotalNum", s(p, "berthTotalNum"),
                    "berthEmptyNum", s(p, "berthEmptyNum"), "description", s(p, "description"),
                    "distance", distanceText(d)));
            meters.put(out.get(out.size() - 1), d);
        }
        // Sorted on the exact metres, not the text, so 950m comes before 1.2km; List.sort is
        // stable, so parks at equal distance keep store order.
        out.sort(Comparator.comparingDouble(meters::get));
        return out;
    }

    private Object near(QtServer.Req r, int type) {
        double[] at = point(r);
        if (at == null) return fail("100120", "缺少位置坐标");
        return ok(nearby(at, type));
    }

    /** The nearest car park that has a free berth. */
    private Object recommend(QtServer.Req r) {
        double[] at = point(r);
        if (at == null) return fail("100120", "缺少位置坐标");
        // Only car parks are tried, nearest first; berthEmptyNum comes back as text and is read
        // through QtServer.parse with 0 passed as its fallback.
        for (Map<String, Object> p : nearby(at, 1)) {
            if (QtServer.parse((String) p.get("berthEmptyNum"), 0) > 0) return ok(p);
        }
        // Reached when no car park within reach has a free berth, including when none is within
        // 5000 m at all.
        return fail("100121", "暂无推荐");
    }

    // ---- news, weather, config ----

    private Object newsDetail(QtServer.Req r) {
        // The id parameter is matched against each item's code, and the whole stored item is
        // returned, not the trimmed rows of the two list routes.
        for (JsonObject n : store.news) if (s(n, "code").equals(r.p("id"))) return ok(n);
        return fail("100122", "资讯不存在");
    }

    private Object weather(QtServer.Req r) {
        String region = r.p("areaCode");
        if (!store.weather.has(region)) return fail("100123", "暂无该地区天气");
        return ok(store.weather.get(region));
    }

    private Object sysConfig(QtServer.Req r) {
        String name = r.p("ctrlCode");
        if (!store.config.has(name)) return fail("100124", "没有该配置项");
        return ok(obj("ctrlCode", name, "ctrlValue", s(store.config, name)));
    }

    // ---- cars ----

    static boolean validPlate(String plate) {
        // Only the length is checked, seven or eight characters: 粤B12345 passes with seven, and
        // the characters themselves are not examined.
        return plate.length() >= 7 && plate.length() <= 8;
    }

    private Object bindCar(QtServer.Req r) {
        String plate = r.p("plate");
        if (!validPlate(plate)) return fail("100201", "请输入正确的车牌号!");
        // The caller's own plates are tested first, so binding one again reports 100202 whatever
        // owner gives for it.
        if (store.owns(r.user, plate)) return fail("100202", "您已绑定该车辆");
        if (store.owner(plate) != null) return fail("100206", "该车牌已被其他用户绑定,如有疑问请申诉");
        if (r.user.vehicles.size() >= MAX_PLATES) return fail("100203", "最多只能绑定" + MAX_PLATES + "辆车");
        JsonObject v = new JsonObject();
        v.addProperty("plate", plate);
        v.addProperty("plateColor", r.p("plateColor"));
        // A plain bind starts at approval status 0; approveCar later moves the same entry to 1.
        v.addProperty("approvalStatus", "0");
        v.addProperty("sysTime", String.valueOf(System.currentTimeMillis()));
        r.user.vehicles.add(v);
        return ok("");
    }

    /** Vehicle authentication, or the appeal for a plate bound by someone else: stored with status 1 (checking). */
    private Object approveCar(QtServer.Req r) {
        String plate = r.p("plate");
        if (!validPlate(plate)) return fail("100201", "请输入正确的车牌号!");
        if (r.p("owenerName").isEmpty() || r.p("vehNo").isEmpty()) return fail("100204", "请填写车主姓名和车架号");
        // Each file parameter must be known to store.upload; a null for either one refuses the
        // request before anything is stored.
        if (store.upload(r.p("drivingLic")) == null || store.upload(r.p("panorama")) == null) return fail("100205", "请先上传行驶证和车辆全景照片");
        JsonObject v = null;
        // If the plate appears more than once in the user's list, the last matching entry is the
        // one updated.
        for (JsonObject mine : r.user.vehicles) if (s(mine, "plate").equals(plate)) v = mine;
        // A plate not yet bound is added without bindCar's owner check, so a plate bound by
        // another user can be submitted here; only the three-plate cap applies.
        if (v == null) {
            if (r.user.vehicles.size() >= MAX_PLATES) return fail("100203", "最多只能绑定" + MAX_PLATES + "辆车");
            v = new JsonObject();
            v.addProperty("plate", plate);
            r.user.vehicles.add(v);
        } else if ("1".equals(s(v, "approvalStatus")) || "2".equals(s(v, "approvalStatus"))) {
            return fail("100207", "该车辆已提交认证");
        }
        v.addProperty("plateColor", r.p("plateColor"));
        v.addProperty("owenerName", r.p("owenerName"));
        v.addProperty("vehNo", r.p("vehNo"));
        v.addProperty("drivingLic", store.fileUrl(r.p("drivingLic")));
        v.addProperty("panorama", store.fileUrl(r.p("panorama")));
        v.addProperty("approvalStatus", "1");
        // Clears any reason left on a reused entry from an earlier submission.
        v.addProperty("reason", "");
        v.addProperty("sysTime", String.valueOf(System.currentTimeMillis()));
        return ok("");
    }

    private Object unbindCar(QtServer.Req r) {
        // removeIf drops every entry with that plate; when none matched the answer is 100208.
        boolean removed = r.user.vehicles.removeIf(v -> s(v, "plate").equals(r.p("plate")));
        return removed ? ok("") : fail("100208", "车辆解绑失败");
    }

    private Object authenticate(QtServer.Req r) {
        JsonObject old = r.user.authentication;
        // A new submission is taken only when there is none yet or the earlier one is at status 2.
        if (old != null && !"2".equals(s(old, "authenticationStatus"))) return fail("100209", "实名认证已提交");
        if (r.p("realName").isEmpty()) return fail("100210", "真实姓名不能为空");
        // Eighteen characters: seventeen digits followed by a digit or an X in either case.
        if (!r.p("idNum").matches("\\d{17}[\\dXx]")) return fail("100211", "请输入正确的身份证号");
        if (store.upload(r.p("frontPic")) == null || store.upload(r.p("sidePic")) == null) return fail("100212", "请先上传身份证照片");
        JsonObject a = new JsonObject();
        // These four parameters are copied as sent; only realName and idNum were checked above.
        for (String k : new String[]{"realName", "sex", "tel", "idNum"}) a.addProperty(k, r.p(k));
        a.addProperty("frontPic", store.fileUrl(r.p("frontPic")));
        a.addProperty("sidePic", store.fileUrl(r.p("sidePic")));
        // Stored at status 0, which keeps blocking new submissions until the status becomes 2.
        a.addProperty("authenticationStatus", "0");
        r.user.authentication = a;
        return ok("");
    }

    // ---- parking records ----

    static List<String> plates(Store.User u) {
        List<String> out = new ArrayList<>();
        for (JsonObject v : u.vehicles) out.add(s(v, "plate"));
        return out;
    }

    /** The plate a "region" + "plate" query names (the province may be in either part; the pay-for-others and arrears screens send the whole plate as region and its colour as plate). */
    static String plate(QtServer.Req r) {
        String plate = r.p("plate"), region = r.p("region");
        // Examples: region 粤 with plate B12345 gives 粤B12345; plate 粤B12345 already starting with
        // region 粤 is kept; region 粤B12345 with a colour in plate passes validPlate and is used
        // alone. An empty region makes startsWith true, so plate comes back as sent.
        return plate.startsWith(region) ? plate : validPlate(region) ? region : region + plate;
    }

    /** What a current record owes now, in fen: the fee so far less what was paid before. */
    long owed(JsonObject rec) {
        // Elapsed time is divided by Store.MINUTE in integer arithmetic, so a part minute is
        // dropped before Store.fee prices it.
        long minutes = (System.currentTimeMillis() - rec.get("startMs").getAsLong()) / Store.MINUTE;
        // What was paid before is taken off and the result clamped at 0, so an overpaid record
        // owes nothing rather than a negative amount.
        return Math.max(0, Store.fee(store.park(s(rec, "parkCode")), minutes) - Store.fen(s(rec, "alreadPayMoney")));
    }

    JsonObject record(String code) {
        for (JsonObject rec : store.records) if (s(rec, "recordCode").equals(code)) return rec;
        return null;
    }

    private Object currentRecords(QtServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject rec : store.records) {
            if (!store.owns(r.user, s(rec, "plate"))) continue;
            JsonObject park = store.park(s(rec, "parkCode"));
            long start = rec.get("startMs").getAsLong();
            // time is elapsed seconds as text; payMoney is the amount owed now through Store.yuan,
            // while alreadPayMoney is passed on as stored.
            out.add(obj("recordCode", s(rec, "recordCode"), "plate", s(rec, "plate"), "plateColor", s(rec, "plateColor"),
                    "name", s(park, "name"), "chargeStartTime", Store.date(start),
                    "time", String.valueOf((System.currentTimeMillis() - start) / 1000),
                    "payMoney", Store.yuan(owed(rec)), "alreadPayMoney", s(rec, "alreadPayMoney"),
                    "recordStatus", s(rec, "recordStatus"), "type", String.valueOf(park.get("type").getAsInt())));
        }
        return ok(out);
    }

    /** Current parking of any plate, for paying for others. */
    private Object paymentOthers(QtServer.Req r) {
        String plate = plate(r);
        if (!validPlate(plate)) return fail("100201", "请输入正确的车牌号!");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject rec : store.records) {
            if (!s(rec, "plate").equals(plate)) continue;
            JsonObject park = store.park(s(rec, "parkCode"));
            long start = rec.get("startMs").getAsLong();
            out.add(obj("parkingRecordId", s(rec, "recordCode"), "plate", plate, "plateColor", s(rec, "plateColor"),
                    "stopping", s(park, "name"), "berthCode", s(rec, "berthCode"), "startTime", Store.date(start),
                    "time", String.valueOf((System.currentTimeMillis() - start) / 1000),
                    "payMoney", wholeYuan(owed(rec)), "isVip", hasValidCard(plate, s(park, "name")) ? 1 : 0,
                    "isOwn", r.user != null && store.owns(r.user, plate) ? 1 : 0,
                    "recordStatus", s(rec, "recordStatus"), "type", String.valueOf(park.get("type").getAsInt())));
        }
        return ok(out);
    }

    /** Finished parking of the user's plates, type "0" roadside or "1" car park, newest first. */
    private List<Map<String, Object>> history(Store.User u, String type) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject h : store.history) {
            JsonObject park = store.park(s(h, "parkCode"));
            // The park type is compared as text, so "0" and "1" are the only values that match a
            // park.
            if (store.owns(u, s(h, "plate")) && type.equals(String.valueOf(park.get("type").getAsInt()))) mine.add(h);
        }
        // Negating startMs sorts newest first.
        mine.sort(Comparator.comparingLong(h -> -h.get("startMs").getAsLong()));
        return map(mine, h -> {
            String name = s(store.park(s(h, "parkCode")), "name");
            String in = Store.date(h.get("startMs").getAsLong()), out = Store.date(h.get("endMs").getAsLong());
            // Roadside rows use sectionName, chargeStartTime, chargeEndTime and pic1; car-park
            // rows use parklotName, inTime, outTime and inPic for the same values.
            return "0".equals(type)
                    ? obj("recordCode", s(h, "recordCode"), "sectionName", name, "plate", s(h, "plate"), "plateColor", s(h, "plateColor"),
                    "chargeStartTime", in, "chargeEndTime", out, "pic1", s(h, "pic"))
                    : obj("recordCode", s(h, "recordCode"), "parklotName", name, "plate", s(h, "plate"), "plateColor", s(h, "plateColor"),
                    "inTime", in, "outTime", out, "inPic", s(h, "pic"));
        });
    }

    /** The payments made for one of the user's records (finished or current). */
    private Object recordDetails(Store.User u, String recordCode) {
        // Finished records are searched before current ones, and the first record with the code
        // decides, including the 100213 answer for another user's plate.
        List<JsonObject> all = new ArrayList<>(store.history);
        all.addAll(store.records);
        for (JsonObject h : all) {
            if (!s(h, "recordCode").equals(recordCode)) continue;
            if (!store.owns(u, s(h, "plate"))) return fail("100213", "无权查看该记录");
            // A record with no payments gives an empty list, not an error.
            return ok(h.has("payments") ? h.get("payments") : new ArrayList<>());
        }
        return fail("100214", "停车记录不存在");
    }

    // ---- arrears ----

    /** Unpaid arrears grouped by plate: {arrearsCode, plate, plateColor, recordNum, arrearageSum (whole yuan, as the screen parses it)}. */
    private Object arrearGroups(List<String> plates) {
        // Insertion order keeps groups in the order each plate's first unpaid arrear appears, and
        // plateColor comes from that first arrear.
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (JsonObject a : store.arrears) {
            String plate = s(a, "plate");
            if (a.get("paid").getAsBoolean() || !plates.contains(plate)) continue;
            Map<String, Object> g = groups.computeIfAbsent(plate, p -> obj("arrearsCode", "AR" + p, "plate", p,
                    "plateColor", s(a, "plateColor"), "recordNum", "0", "arrearageSum", "0"));
            // Count and sum live in the row as strings and are parsed back for each arrear added.
            g.put("recordNum", String.valueOf(Integer.parseInt((String) g.get("recordNum")) + 1));
            // Each arrear is rounded up on its own before adding, so 150 and 250 fen give 2 + 3 =
            // 5 yuan where their 400 fen total would give 4.
            g.put("arrearageSum", String.valueOf(Long.parseLong((String) g.get("arrearageSum")) + wholeYuan(a.get("arrearMoney").getAsLong())));
        }
        return ok(new ArrayList<>(groups.values()));
    }

    private Object arrearsDetail(QtServer.Req r) {
        String code = r.p("recordCode");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject a : store.arrears) {
            // recordCode is the group code AR plus plate built by arrearGroups, so this lists
            // every unpaid arrear of that plate.
            if (a.get("paid").getAsBoolean() || !code.equals("AR" + s(a, "plate"))) continue;
            out.add(obj("code", s(a, "code"), "address", s(store.park(s(a, "parkCode")), "name"),
                    "startTime", Store.date(a.get("startMs").getAsLong()), "endTime", Store.date(a.get("endMs").getAsLong()),
                    "arrearMoney", wholeYuan(a.get("arrearMoney").getAsLong())));
        }
        return ok(out);
    }

    /** Fen in whole yuan, rounded up. */
    private static long wholeYuan(long fen) {
        // Adding 99 before the integer division rounds up: 100 fen gives 1, 101 gives 2, 0 gives
        // 0.
        return (fen + 99) / 100;
    }

    // ---- orders ----

    private List<JsonObject> orders(Store.User u, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.orders) {
            // Orders flagged deleted are left out here, though order() below still finds them.
            if (s(o, "userId").equals(u.id) && !o.has("deleted") && which.test(o)) out.add(o);
        }
        // The cast is needed because chaining reversed() stops the lambda's parameter type being
        // inferred; createTime is compared as text, descending.
        out.sort(Comparator.comparing(o -> s((JsonObject) o, "createTime")).reversed());
        return out;
    }

    /** Order counts: type 1 roadside, 2 car park, 3 monthly card. */
    private Object orderCounts(QtServer.Req r) {
        // Slot 0 is roadside, 1 car park, 2 card: orderType 2 is tested first, so a card order
        // counts as a card whatever its recordSrc, and any other order without recordSrc 1 counts
        // as roadside.
        int[] n = new int[3];
        for (JsonObject o : orders(r.user, o -> true)) {
            n["2".equals(s(o, "orderType")) ? 2 : "1".equals(s(o, "recordSrc")) ? 1 : 0]++;
        }
        return ok(List.of(obj("orderType", 1, "orderCount", n[0]), obj("orderType", 2, "orderCount", n[1]),
                obj("orderType", 3, "orderCount", n[2])));
    }

    JsonObject order(Store.User u, String code) {
        // Only the caller's own orders match, so another user's code answers as not found; deleted
        // orders are still returned.
        for (JsonObject o : store.orders) if (s(o, "code").equals(code) && s(o, "userId").equals(u.id)) return o;
        return null;
    }

    private Object cancelOrder(QtServer.Req r) {
        JsonObject o = order(r.user, r.p("boCode"));
        // Only an unpaid order, status 0, can be cancelled; it moves to 11 with a zero pay amount.
        if (o == null || !"0".equals(s(o, "orderStatus"))) return fail("100215", "取消业务订单失败");
        o.addProperty("orderStatus", "11");
        o.addProperty("payMoney", Store.yuan(0));
        return ok("");
    }

    private Object deleteOrder(QtServer.Req r) {
        JsonObject o = order(r.user, r.p("obPostpaidCode"));
        // Unpaid orders can't be deleted, while any other status, a cancelled 11 included, can;
        // the order stays in the store with a deleted flag that orders() skips.
        if (o == null || "0".equals(s(o, "orderStatus"))) return fail("100216", "删除失败");
        o.addProperty("deleted", true);
        return ok("");
    }

    // ---- monthly cards ----

    JsonObject card(String code) {
        for (JsonObject c : store.cards) if (s(c, "code").equals(code)) return c;
        return null;
    }

    private Object searchCards(QtServer.Req r) {
        String key = r.p("cardNo");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.cards) {
            // An empty key matches every card; otherwise a substring of code, range or name is
            // enough.
            if (key.isEmpty() || s(c, "code").contains(key) || s(c, "range").contains(key) || s(c, "name").contains(key)) found.add(c);
        }
        return page(found, r.p("page"), r.p("rows"));
    }

    private Object cardRanges(QtServer.Req r) {
        String words = r.p("plateColor"); // the search screen's typed words, matched against the ranges' park names
        Set<String> ranges = new LinkedHashSet<>();
        for (JsonObject c : store.cards) {
            // The set drops repeated ranges in first-seen order; empty words match every range.
            if (s(c, "range").contains(words)) ranges.add(s(c, "range"));
        }
        return ok(new ArrayList<>(ranges));
    }

    /**
     * Months added per card type, indexed by the type clamped to 0..4: type 2 adds 3 months, type
     * 4 adds 12, type 0 adds none and so gives an empty period.
     */
    static final int[] CARD_MONTHS = {0, 1, 3, 6, 12};

    /** [start, end) in ms of a card of this type beginning on validTime (yyyyMMdd or yyyy-MM-dd). */
    static long[] period(String validTime, JsonObject card) throws ParseException {
        // Non-digits are stripped so both date forms become yyyyMMdd; only the first eight digits
        // are read, and fewer than eight throw ParseException.
        String digits = validTime.replaceAll("\\D", "");
        if (digits.length() < 8) throw new ParseException(validTime, 0);
        Calendar c = Calendar.getInstance();
        // The period starts at midnight of that day in the default time zone.
        c.setTime(new SimpleDateFormat("yyyyMMdd").parse(digits.substring(0, 8)));
        long start = c.getTimeInMillis();
        // 1 is passed as parse's fallback and out-of-range types are clamped, so type 9 adds 12
        // months; Calendar.add keeps the day in range, so a start on day 31 moved into a 30-day
        // month ends on day 30.
        c.add(Calendar.MONTH, CARD_MONTHS[Math.max(0, Math.min(4, QtServer.parse(s(card, "type"), 1)))]);
        return new long[]{start, c.getTimeInMillis()};
    }

    /** Why a card of this plate and period can't be had, or null: another card (or unpaid card order) of the plate overlaps. */
    private String cardConflict(QtServer.Req r) {
        JsonObject card = card(r.p("cardCode"));
        if (card == null) return "月卡不存在";
        if (!store.owns(r.user, r.p("plate"))) return "请先绑定该车辆";
        long[] p;
        try {
            // An unreadable validTime becomes a message rather than an exception, so after a null
            // answer createCardOrder can call period again without it failing.
            p = period(r.p("validTime"), card);
        } catch (ParseException e) {
            return "请选择生效时间";
        }
        for (JsonObject c : store.userCards) {
            // Half-open overlap test: periods clash only if each starts before the other ends, so
            // a card ending exactly when the new one starts does not conflict; cards issued to any
            // user for this plate count.
            if (s(c, "plate").equals(r.p("plate")) && c.get("startMs").getAsLong() < p[1] && p[0] < c.get("endMs").getAsLong()) {
                return "该车辆在所选时段已有月卡(" + s(c, "validTime") + "至" + s(c, "invalidTime") + ")";
            }
        }
        // Unpaid card orders of the plate, orderType 2 at status 0, block as well, whoever placed
        // them.
        for (JsonObject o : store.orders) {
            if ("2".equals(s(o, "orderType")) && "0".equals(s(o, "orderStatus")) && s(o, "plate").equals(r.p("plate"))
                    && o.get("startMs").getAsLong() < p[1] && p[0] < o.get("endMs").getAsLong()) {
                return "该车辆在所选时段已有未支付的月卡订单";
            }
        }
        return null;
    }

    private Object createCardOrder(QtServer.Req r) throws ParseException {
        String conflict = cardConflict(r);
        if (conflict != null) return fail("510201", conflict);
        // Tested after the conflict check, so a conflict message wins over a missing owner name.
        if (r.p("owenerName").isEmpty()) return fail("100204", "请输入车主姓名");
        // Not null here: cardConflict returns null only after finding the card and reading the
        // period, so period cannot throw either.
        JsonObject card = card(r.p("cardCode"));
        long[] p = period(r.p("validTime"), card);
        JsonObject o = new JsonObject();
        o.addProperty("code", store.nextCode("BC"));
        o.addProperty("userId", r.user.id);
        o.addProperty("orderType", "2");
        o.addProperty("orderStatus", "0");
        o.addProperty("cardCode", s(card, "code"));
        o.addProperty("plate", r.p("plate"));
        o.addProperty("plateColor", r.p("plateColor"));
        o.addProperty("owenerName", r.p("owenerName"));
        o.addProperty("address", s(card, "range"));
        o.addProperty("createTime", Store.date(System.currentTimeMillis()));
        o.addProperty("payableFee", s(card, "price"));
        o.addProperty("payMoney", s(card, "price"));
        o.addProperty("couponMoney", "0");
        // These bounds are what later cardConflict calls and issueCard read.
        o.addProperty("startMs", p[0]);
        o.addProperty("endMs", p[1]);
        store.orders.add(o);
        // the order's code and amount, as the unpaid list hands a card order on; CardPayActivity shows a given
        // invalidTime in colours that the first commit leaves blank, which no colour parses
        return ok(obj("boCardCode", s(o, "code"), "payMoney", s(card, "price")));
    }

    /** A paid card order becomes the plate's card. */
    void issueCard(JsonObject order) {
        // The card is looked up again, so price, range and type are those in store.cards when the
        // card is issued.
        JsonObject card = card(s(order, "cardCode"));
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextCode(""));
        c.addProperty("userId", s(order, "userId"));
        c.addProperty("plate", s(order, "plate"));
        c.addProperty("plateColor", s(order, "plateColor"));
        c.addProperty("price", s(card, "price"));
        c.addProperty("range", s(card, "range"));
        c.addProperty("type", s(card, "type"));
        c.addProperty("startMs", order.get("startMs").getAsLong());
        c.addProperty("endMs", order.get("endMs").getAsLong());
        c.addProperty("validTime", Store.date(order.get("startMs").getAsLong(), "yyyy-MM-dd"));
        // Formatted from the exclusive end, so invalidTime names the first day the card no longer
        // covers.
        c.addProperty("invalidTime", Store.date(order.get("endMs").getAsLong(), "yyyy-MM-dd"));
        store.userCards.add(c);
    }

    boolean hasValidCard(String plate, String parkName) {
        long now = System.currentTimeMillis();
        for (JsonObject c : store.userCards) {
            // range is matched by substring against the park name, and the card counts only while
            // startMs <= now < endMs.
            if (s(c, "plate").equals(plate) && s(c, "range").contains(parkName)
                    && c.get("startMs").getAsLong() <= now && now < c.get("endMs").getAsLong()) return true;
        }
        return false;
    }

    private List<JsonObject> userCards(Store.User u, boolean valid) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject c : store.userCards) {
            // Valid means not yet ended, so a card starting in the future is listed as valid.
            if (s(c, "userId").equals(u.id) && (now < c.get("endMs").getAsLong()) == valid) out.add(c);
        }
        return out;
    }

    // ---- coupons ----

    List<JsonObject> coupons(Store.User u, boolean valid) {
        String today = Store.date(System.currentTimeMillis(), "yyyy-MM-dd");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.coupons) {
            // yyyy-MM-dd strings compare in date order, so a coupon stays usable through its whole
            // invalidTime day; a used flag makes it invalid whatever the date.
            boolean usable = !c.has("used") && today.compareTo(s(c, "invalidTime")) <= 0;
            if (s(c, "userId").equals(u.id) && usable == valid) out.add(c);
        }
        return out;
    }
}
