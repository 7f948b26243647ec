// Backend stand-in: the share-garage endpoints (garages near a point with their shared berths, booking a berth, the bookings).
package qtserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static qtserver.QtServer.fail;
import static qtserver.QtServer.ok;
import static qtserver.Store.obj;
import static qtserver.Store.s;

class ShareApi {

    private final QtServer server;
    private final Store store;
    /** Booked shared berths, newest first; a booked berth can't be booked again. */
    private final List<JsonObject> bookings = new ArrayList<>();

    ShareApi(QtServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.open("common/getShareParkList", this::nearGarages);
        server.authed("common/getAlreadyShareList", r -> ok(bookings(b -> s(b, "userId").equals(r.user.id))));
        server.authed("common/queryAlreadyShare", r -> ok(bookings(b -> s(b, "parklotCode").equals(r.p("parklotCode")))));
        server.authed("common/subShareParking", this::book);
    }

    private List<JsonObject> berths(String parklotCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.shareBerths) if (s(b, "parklotCode").equals(parklotCode)) out.add(b);
        return out;
    }

    private JsonObject booking(String parklotCode, String berthCode) {
        for (JsonObject b : bookings) if (s(b, "parklotCode").equals(parklotCode) && s(b, "berthCode").equals(berthCode)) return b;
        return null;
    }

    private List<JsonObject> bookings(java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : bookings) if (which.test(b)) out.add(b);
        return out;
    }

    /** Car parks within reach of the point that share berths, nearest first, with their free berths counted. */
    private Object nearGarages(QtServer.Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.p("lat"));
            lng = Double.parseDouble(r.p("lng"));
        } catch (NumberFormatException e) {
            return fail("100120", "缺少位置坐标");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        Map<Map<String, Object>, Double> meters = new java.util.IdentityHashMap<>();
        for (JsonObject p : store.parks) {
            List<JsonObject> berths = berths(s(p, "code"));
            double d = CommonApi.distance(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (berths.isEmpty() || d > CommonApi.NEAR_METERS) continue;
            int free = 0;
            for (JsonObject b : berths) if (booking(s(p, "code"), s(b, "berthCode")) == null) free++;
            Map<String, Object> garage = obj("code", s(p, "code"), "name", s(p, "name"), "berthEmptyNum", String.valueOf(free), "berthList", berths);
            out.add(garage);
            meters.put(garage, d);
        }
        out.sort(Comparator.comparingDouble(meters::get));
        return ok(out);
    }

    /** Books a free shared berth for one of the user's own cars. */
    private Object book(QtServer.Req r) {
        String parklotCode = r.p("parklotCode"), berthCode = r.p("berthCode"), plate = r.p("plate");
        boolean shared = false;
        for (JsonObject b : berths(parklotCode)) shared |= s(b, "berthCode").equals(berthCode);
        if (!shared) return fail("100301", "该车位未共享");
        if (!store.owns(r.user, plate)) return fail("100302", "请选择您已绑定的车辆");
        if (booking(parklotCode, berthCode) != null) return fail("100303", "该车位已被预约");
        String subTime = r.p("subTime").matches("\\d{12,14}") ? r.p("subTime") : Store.date(System.currentTimeMillis(), "yyyyMMddHHmmss");
        JsonObject b = new JsonObject();
        b.addProperty("code", Long.parseLong(store.nextCode("")));
        b.addProperty("userId", r.user.id);
        b.addProperty("userCode", r.user.userCode);
        b.addProperty("parklotCode", parklotCode);
        b.addProperty("parklotName", s(store.park(parklotCode), "name"));
        b.addProperty("berthCode", berthCode);
        b.addProperty("plate", plate);
        b.addProperty("plateColor", r.p("plateColor"));
        b.addProperty("subStatus", "0");
        b.addProperty("subTime", subTime);
        bookings.add(0, b);
        return ok("");
    }
}
