// Backend stand-in: the user/* endpoints (codes, register, login, passwords, profile, wallet, complaints, uploads).
package qtserver;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import static qtserver.QtServer.fail;
import static qtserver.QtServer.ok;
import static qtserver.Store.obj;

class UserApi {

    /** A phone that asked for a code this recently must first solve an image captcha. */
    static final long RESEND_MS = 60_000L;
    static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";

    private final QtServer server;
    private final Store store;

    UserApi(QtServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.open("user/getImgYzmNew", this::imageCode);
        server.open("user/getLoginYzm", r -> smsCode(r, true));
        server.open("user/getRegisterLoginYzm", r -> smsCode(r, false));
        server.open("user/getResetHaveImgYzm", r -> smsCode(r, true));
        server.open("user/userRegisterApp", this::registerUser);
        server.open("user/login", this::login);
        server.open("user/resetLoginPwd", this::resetLoginPwd);
        server.open("user/upUserPic", this::upload);
        server.open("user/getUsers", this::users);
        server.authed("user/resetPayPwd", this::resetPayPwd);
        server.authed("user/changeLoginPwd", this::changeLoginPwd);
        server.authed("user/setPayPwd", this::setPayPwd);
        server.authed("user/getMeUserInfoApi", this::mine);
        server.authed("user/getOverageTotal", r -> ok(obj("overagePrice", r.user.balance.setScale(2).toPlainString())));
        server.authed("user/getServiceTelephone", r -> ok(Store.s(store.config, "SERVICE_TELEPHONE")));
        server.authed("user/isAuto", this::isAuto);
        server.authed("user/putComplain", this::complain);
        server.authed("user/getComplainList", r -> ok(CommonApi.slice(r.user.complaints, r.p("startTime"), r.p("endTime"))));
        server.authed("user/setUserNameApi", this::updateMember);
    }

    /** Draws a fresh 4-character code for the session into a PNG and keeps it for the check. */
    private Object imageCode(QtServer.Req r) throws Exception {
        String sessionId = r.p("sessionId");
        if (sessionId.isEmpty()) return fail("100001", "缺少会话标识");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(Store.RANDOM.nextInt(CAPTCHA_CHARS.length())));
        store.captchas.put(sessionId, code.toString());
        System.out.println("[qtserver] image code for session " + sessionId + ": " + code);
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(Store.RANDOM.nextInt(120), Store.RANDOM.nextInt(120), Store.RANDOM.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 22, 30 + Store.RANDOM.nextInt(6) - 3);
        }
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(Store.RANDOM.nextInt(255), Store.RANDOM.nextInt(255), Store.RANDOM.nextInt(255)));
            g.drawLine(Store.RANDOM.nextInt(100), Store.RANDOM.nextInt(40), Store.RANDOM.nextInt(100), Store.RANDOM.nextInt(40));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new QtServer.Bytes("image/png", out.toByteArray());
    }

    /**
     * Sends an SMS code (printed on the console). data false = sent; data true = an image captcha is needed first
     * (the phone asked less than a minute ago). A request with the captcha answer sends the code when it matches.
     */
    private Object smsCode(QtServer.Req r, boolean mustExist) {
        String phone = r.p("userCode");
        if (!phone.matches("1\\d{10}")) return fail("100101", "输入的手机号码有误");
        boolean registered = store.byPhone(phone) != null;
        if (mustExist && !registered) return fail("100105", "该手机号码未注册");
        if (!mustExist && registered) return fail("100104", "该手机号码已经注册,请登录！");
        String answer = r.p("verifyCode");
        if (!answer.isEmpty()) {
            String expected = store.captchas.remove(r.p("sessionId"));
            if (expected == null || !expected.equalsIgnoreCase(answer)) return fail("100102", "图形验证码错误");
        } else {
            String[] last = store.smsCodes.get(phone);
            if (last != null && System.currentTimeMillis() - Long.parseLong(last[1]) < RESEND_MS) return ok(true);
        }
        String code = Store.digits(6);
        store.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[qtserver] SMS code for " + phone + ": " + code);
        return ok(false);
    }

    /** Checks (and on success uses up) the SMS code last sent to the phone. */
    private boolean smsMatches(String phone, String code) {
        String[] sent = store.smsCodes.get(phone);
        if (sent == null || code.isEmpty() || !sent[0].equals(code)) return false;
        store.smsCodes.remove(phone);
        return true;
    }

    private Object registerUser(QtServer.Req r) {
        String phone = r.p("userCode");
        if (store.byPhone(phone) != null) return fail("100104", "该手机号码已经注册,请登录！");
        if (!phone.matches("1\\d{10}")) return fail("100101", "输入的手机号码有误");
        if (r.p("pwd").length() < 6) return fail("100106", "密码至少6位");
        if (!smsMatches(phone, r.p("msgPwd"))) return fail("100103", "验证码错误");
        return ok(store.addUser(phone, r.p("pwd")).id);
    }

    /** type "1": password login; type "0": SMS code login. */
    private Object login(QtServer.Req r) {
        Store.User u = store.byPhone(r.p("userCode"));
        if (u == null) return fail("100105", "该手机号码未注册");
        if ("0".equals(r.p("type"))) {
            if (!smsMatches(u.userCode, r.p("pwd"))) return fail("100103", "验证码错误");
        } else if (!u.pwd.equals(r.p("pwd"))) {
            return fail("100107", "用户名或密码错误");
        }
        return ok(obj("id", u.id, "userCode", u.userCode, "userName", u.userCode, "nickName", u.nickName,
                "sex", u.sex, "userPic", u.userPic, "payPwd", u.payPwd, "token", store.login(u)));
    }

    private Object resetLoginPwd(QtServer.Req r) {
        Store.User u = store.byPhone(r.p("userCode"));
        if (u == null) return fail("100105", "该手机号码未注册");
        if (r.p("pwd").length() < 6) return fail("100106", "密码至少6位");
        if (!smsMatches(u.userCode, r.p("msgPwd"))) return fail("100103", "验证码错误");
        u.pwd = r.p("pwd");
        return ok("");
    }

    private Object resetPayPwd(QtServer.Req r) {
        if (!r.p("newPayPwd").matches("\\d{6}")) return fail("100108", "支付密码为6位数字");
        if (!smsMatches(r.user.userCode, r.p("msgPwd"))) return fail("100103", "验证码错误");
        r.user.payPwd = r.p("newPayPwd");
        return ok("");
    }

    private Object changeLoginPwd(QtServer.Req r) {
        if (!r.user.pwd.equals(r.p("oldPwd"))) return fail("100109", "原始密码错误");
        if (r.p("newPwd").length() < 6) return fail("100106", "密码至少6位");
        r.user.pwd = r.p("newPwd");
        return ok("");
    }

    private Object setPayPwd(QtServer.Req r) {
        if (!r.user.payPwd.isEmpty()) return fail("100110", "支付密码已设置");
        if (!r.p("payPwd").matches("\\d{6}")) return fail("100108", "支付密码为6位数字");
        r.user.payPwd = r.p("payPwd");
        return ok("");
    }

    private Object mine(QtServer.Req r) {
        Store.User u = r.user;
        return ok(obj("userCode", u.userCode, "nickName", u.nickName, "sex", u.sex, "userPic", u.userPic,
                "payPwd", u.payPwd, "overagePrice", u.balance.setScale(2).toPlainString(),
                "authenticationStatus", u.authentication == null ? "" : Store.s(u.authentication, "authenticationStatus"),
                "customerPhone", Store.s(store.config, "SERVICE_TELEPHONE"),
                "vehicleNum", String.valueOf(u.vehicles.size())));
    }

    private Object isAuto(QtServer.Req r) {
        String v = r.p("isAuto");
        if (!v.equals("0") && !v.equals("1")) return fail("100111", "参数错误");
        r.user.isAuto = v;
        return ok(v);
    }

    private Object complain(QtServer.Req r) {
        if (r.p("problemContent").isEmpty()) return fail("100112", "内容不能为空");
        JsonObject c = r.body.deepCopy();
        c.addProperty("userId", r.user.id);
        c.addProperty("createTime", Store.date(System.currentTimeMillis()));
        r.user.complaints.add(c);
        return ok(store.nextCode("CP"));
    }

    /** Nick name, sex or avatar (the name of a file uploaded before), whichever the request carries. */
    private Object updateMember(QtServer.Req r) {
        Store.User u = r.user;
        Map<String, String> q = new java.util.HashMap<>(r.query);
        for (String k : r.body.keySet()) q.put(k, r.p(k));
        if (q.containsKey("nickName")) {
            if (r.p("nickName").isEmpty()) return fail("100113", "昵称不能为空");
            u.nickName = r.p("nickName");
        }
        if (q.containsKey("sex")) {
            if (!List.of("0", "1").contains(r.p("sex"))) return fail("100111", "参数错误");
            u.sex = r.p("sex");
        }
        if (q.containsKey("userPic")) {
            if (store.upload(r.p("userPic")) == null) return fail("100114", "头像图片未上传");
            u.userPic = store.fileUrl(r.p("userPic"));
        }
        return ok("");
    }

    /** A page of members whose id is above "since" (a bare list, no envelope). */
    private Object users(QtServer.Req r) {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        store.users.values().stream().map(u -> Integer.parseInt(u.id)).filter(id -> id > r.i("since", 0)).sorted().limit(10)
                .forEach(id -> out.add(obj("id", id, "nickName", store.users.get(String.valueOf(id)).nickName)));
        return new QtServer.Raw(out);
    }

    /** Keeps the uploaded picture under its file name; later requests name it. */
    private Object upload(QtServer.Req r) {
        if (r.file == null || r.file.length == 0) {
            Map<String, Object> m = fail("100115", "图片上传失败");
            m.put("upFileSuccess", false);
            return m;
        }
        store.uploads.put(r.fileName, r.file);
        Map<String, Object> m = ok(store.fileUrl(r.fileName));
        m.put("upFileSuccess", true);
        return m;
    }
}
