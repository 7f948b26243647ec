/*
 * Drives the account screens under Robolectric against the `Backend` the class starts once,
 * checking each step by the toast a tap raises or by the screen it starts. The helpers chain
 * screens the way a user moves through them: each one opens the activity that the previous screen
 * started, taken from the shadow's next started intent, so it must run after the tap that launched
 * that screen. All tests share the one `Backend`, and `settle()` after each test is the only reset
 * shown. That is why most tests register or sign in with a phone number of their own.
 */
package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.welrania.qt.Backend;
import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.fragment.MeFragment;
import com.welrania.qt.mvp.ui.utils.StringUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import me.jessyan.art.b.c_2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account (A3-A16): login by SMS, register, passwords, logout, Me, profile, real name, service, about. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs once before any test of the class, so every test talks to the same `Backend`.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Runs after every test, including failing ones, before the next test opens its screens.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * `setup()` takes the activity through create, start and resume, so its views exist and
     * `findViewById` works as soon as this returns.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The text is set directly rather than keyed in, so no soft keyboard is involved, but text
     * listeners on the field still see the change.
     */
    private static void type(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps the view and waits for the next toast. */
    private static String tapForToast(View view) {
        // Clearing first stops a toast from an earlier step from ending the wait; without it the
        // previous text would be returned at once.
        ShadowToast.reset();
        Backend.tap(view);
        // Any toast ends the wait, so the first toast raised after the tap is the one returned.
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the row of the single-choice dialog the screen shows last. */
    private static void choose(int row) {
        // The cast expects the newest dialog to be an `android.app.AlertDialog`; a dialog of
        // another kind fails here with a `ClassCastException`.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(row);
    }

    /** The login screen as the start screen opens it. */
    private static LoginActivity login() {
        // The permission is granted before the activity is built, so the screen's setup already
        // runs with it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return open(LoginActivity.class, new Intent(app(), LoginActivity.class));
    }

    /** The SMS code the stand-in last sent to the phone. */
    private static String sms(String phone) {
        // Takes element 0 of the array stored under the phone; if nothing is stored for that
        // phone, indexing the null entry throws.
        return Backend.start().smsCodes.get(phone)[0];
    }

    @Test
    public void a3LogsInWithAnSmsCodeAndAsksForTheImageCodeWhenSentAgainTooSoon() {
        Backend.register("13800008103", "pwd123");
        LoginActivity screen = login();
        // The login-type toggle switches to SMS mode, which the next line checks through the code
        // row becoming visible.
        Backend.tap(screen.findViewById(R.id.loginType));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.yzmLayout).getVisibility());
        type(screen, R.id.putPhone, "13800008103");
        assertEquals("获取验证码成功", tapForToast(screen.findViewById(R.id.getYzm)));

        // a second code within the minute needs the image code first
        Set<String> sessions = new HashSet<>(Backend.start().captchas.keySet());
        assertEquals("获取验证码失败，请输入图形验证码", tapForToast(screen.findViewById(R.id.getYzm)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llyImgYz).getVisibility());
        // Waits for the image code to finish loading, so the new captcha is stored before the
        // field is read.
        Backend.idleUntil(() -> "获取图形验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping again while the image-code field is still empty is refused locally with a
        // prompt.
        assertEquals("请输入图形验证码", tapForToast(screen.findViewById(R.id.getYzm)));
        // Only sessions absent from the snapshot taken before the second tap are typed, which
        // picks the image code this screen just fetched; if several are new, the last one iterated
        // is what the field keeps.
        Backend.start().captchas.forEach((session, code) -> {
            if (!sessions.contains(session)) {
                type(screen, R.id.putImgYzm, code);
            }
        });
        assertEquals("获取验证码成功", tapForToast(screen.findViewById(R.id.getYzm)));

        type(screen, R.id.putYzm, sms("13800008103"));
        assertEquals("登录成功", tapForToast(screen.findViewById(R.id.login)));
        // A successful login starts `MainActivity`; only the started intent's class is compared.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCodeIsSentOnlyToAWellFormedPhone() {
        LoginActivity screen = login();
        Backend.tap(screen.findViewById(R.id.loginType));
        // An empty phone is refused first; then a ten-digit number starting with 2 is refused as
        // malformed.
        assertEquals("手机号码不能为空", tapForToast(screen.findViewById(R.id.getYzm)));
        type(screen, R.id.putPhone, "2380000810");
        assertEquals("输入的手机号码有误", tapForToast(screen.findViewById(R.id.getYzm)));
    }

    /** Login's register (postion 1) or forgot-password (postion 0) link. */
    private static ForgetPwdActivity fromLogin(int link) {
        // Register and forgot-password both open `ForgetPwdActivity`; only the link tapped
        // differs.
        LoginActivity screen = login();
        Backend.tap(screen.findViewById(link));
        // The intent the login screen started is reused, so whatever extras it carries reach the
        // new screen.
        return open(ForgetPwdActivity.class, shadowOf(screen).getNextStartedActivity());
    }

    /** Phone and its SMS code on the first step, then the password on the second. */
    private static ForgetPwdTwoActivity twoSteps(ForgetPwdActivity first, String phone, String pwd) {
        type(first, R.id.putPhone, phone);
        // Requires the send to succeed, so the number must be well formed and, when registering,
        // not yet registered.
        assertEquals("获取验证码成功", tapForToast(first.findViewById(R.id.getYzm)));
        type(first, R.id.putYzm, sms(phone));
        // Confirming step one starts the second screen, which is then opened from that intent.
        Backend.tap(first.findViewById(R.id.sure));
        ForgetPwdTwoActivity second = open(ForgetPwdTwoActivity.class, shadowOf(first).getNextStartedActivity());
        type(second, R.id.putPwd, pwd);
        return second;
    }

    @Test
    public void a4RegistersAndLogsInAndA5ShowsTheAgreement() {
        ForgetPwdActivity first = fromLogin(R.id.register);
        // On the register screen this view opens the agreement page.
        Backend.tap(first.findViewById(R.id.getYzmAgain));
        WebViewActivity agreement = open(WebViewActivity.class, shadowOf(first).getNextStartedActivity());
        assertEquals("file:///android_asset/agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        ForgetPwdTwoActivity second = twoSteps(first, "13800008104", "pwd123");
        Backend.tap(second.findViewById(R.id.sure));
        // The second step registers and then logs in, so the wait is for the login toast rather
        // than a registration one.
        Backend.idleUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // After registration and login, `c_2.b(app(), "login_first")` must report true; `a8`
        // expects false after logout.
        assertTrue(c_2.b(app(), "login_first"));
    }

    @Test
    public void registeringAKnownPhoneClosesAndAMissingCodeIsAskedFor() {
        Backend.register("13800008124", "pwd123");
        ForgetPwdActivity first = fromLogin(R.id.register);
        type(first, R.id.putPhone, "13800008125");
        // With an empty code, confirming is refused before anything else is checked.
        assertEquals("验证码不能为空", tapForToast(first.findViewById(R.id.sure)));
        type(first, R.id.putPhone, "13800008124");
        // Asking for a code for an already registered phone raises this toast, and the screen
        // finishes.
        assertEquals("该手机号码已经注册,请登录！", tapForToast(first.findViewById(R.id.getYzm)));
        assertTrue(first.isFinishing());
    }

    @Test
    public void a6ResetsThePasswordBySmsAndBackToLogin() {
        Backend.register("13800008106", "pwd123");
        ForgetPwdTwoActivity second = twoSteps(fromLogin(R.id.forgetPwd), "13800008106", "pwd654");
        // The reset uses the same two steps as registration, reached through the forgot-password
        // link.
        assertEquals("重置密码成功", tapForToast(second.findViewById(R.id.sure)));
        Intent back = shadowOf(second).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Masking the flags checks only `CLEAR_TASK`, whatever other flags the intent also
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Signing in with `pwd654` only succeeds if the reset reached the server.
        Backend.signIn(app(), "13800008106", "pwd654");
    }

    @Test
    public void aResetWithAWrongCodeFails() {
        Backend.register("13800008126", "pwd123");
        ForgetPwdActivity first = fromLogin(R.id.forgetPwd);
        type(first, R.id.putPhone, "13800008126");
        type(first, R.id.putYzm, "000000");
        Backend.tap(first.findViewById(R.id.sure));
        // Step one lets a wrong code through to the second screen; the failure only shows when the
        // reset is sent.
        ForgetPwdTwoActivity second = open(ForgetPwdTwoActivity.class, shadowOf(first).getNextStartedActivity());
        type(second, R.id.putPwd, "pwd654");
        assertEquals("重置登录密码失败", tapForToast(second.findViewById(R.id.sure)));
    }

    /** Me, the third tab, on a plain host; waits for the member data. */
    private static MeFragment me(String phone) {
        // A bare `FragmentActivity` is enough as a host; no activity of the app is involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = MeFragment.newInstance();
        // `commitNow` attaches the fragment synchronously, so `getView()` is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // The member data has loaded once the formatted user code for this phone is on the page.
        Backend.idleUntil(() -> Backend.shows(me.getView(), StringUtils.formatUserCode(phone)));
        return me;
    }

    /** The screen that Me's view opens. */
    private static <T extends android.app.Activity> T fromMe(MeFragment me, int view, Class<T> screen) {
        Backend.tap(me.getView().findViewById(view));
        // Checking the started class first makes a wrong target fail here with a clear mismatch,
        // rather than later inside `open`.
        Intent next = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    @Test
    public void a9MeShowsPhoneBalancePlatesAndA15CallsTheServicePhone() {
        Backend.signIn(app(), "13900000001", "123456");
        MeFragment me = me("13900000001");
        View page = me.getView();
        // The balance must be digits, a dot, two digits and 元, such as `12.50元`.
        assertTrue(((TextView) page.findViewById(R.id.tv_money)).getText().toString().matches("\\d+\\.\\d\\d元"));
        // This account is expected to have exactly one plate.
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_num)).getText().toString());

        // Granted before the tap, so the dial step does not stop for a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Backend.tap(page.findViewById(R.id.tv_service_phone));
        // The call only goes ahead after the confirm button of the dialog is tapped.
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Uses `peek` so the intent stays queued for the `getNextStartedActivity` call that
        // follows.
        Backend.idleUntil(() -> shadowOf(me.getActivity()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0317-2025888", dial.getDataString());
    }

    /** Settings, from Me's gear. */
    private static ConfigActivity settings(String phone) {
        return fromMe(me(phone), R.id.img_config, ConfigActivity.class);
    }

    @Test
    public void a7ChangesTheLoginPassword() {
        Backend.signIn(app(), "13800008107", "pwd123");
        // In settings, the `tv_name` row opens the password change screen.
        SetPwdActivity screen = fromSettings(settings("13800008107"), R.id.tv_name, SetPwdActivity.class);
        type(screen, R.id.oldPwd, "pwd123");
        type(screen, R.id.newPwd, "pwd456");
        type(screen, R.id.surePwd, "pwd456");
        assertEquals("修改密码成功", tapForToast(screen.findViewById(R.id.btn_sure)));
        // A successful change also closes the screen.
        assertTrue(screen.isFinishing());

        // the server now takes the new password
        Backend.signIn(app(), "13800008107", "pwd456");
    }

    /**
     * Unlike `fromMe`, this does not check which class was started before opening it.
     */
    private static <T extends android.app.Activity> T fromSettings(ConfigActivity settings, int row, Class<T> screen) {
        Backend.tap(settings.findViewById(row));
        return open(screen, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void changingThePasswordAsksForEachFieldAndTheSameNewPasswordTwice() {
        // Opened directly, without signing in: every refusal below comes from a local check made
        // before any request.
        SetPwdActivity screen = open(SetPwdActivity.class, new Intent(app(), SetPwdActivity.class));
        View sure = screen.findViewById(R.id.btn_sure);
        assertEquals("请输入原始密码", tapForToast(sure));
        type(screen, R.id.oldPwd, "pwd123");
        assertEquals("请输入新密码", tapForToast(sure));
        type(screen, R.id.newPwd, "pwd456");
        assertEquals("请输入确认新密码", tapForToast(sure));
        // `pwd457` differs from `pwd456` by one character, which is enough to be refused as a
        // mismatch.
        type(screen, R.id.surePwd, "pwd457");
        assertEquals("两次密码不一致", tapForToast(sure));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void a8LogsOutToTheStartScreen() {
        Backend.signIn(app(), "13800008108", "pwd123");
        ConfigActivity settings = settings("13800008108");
        // Logging out starts `SplashActivity`, clears the `login_first` check and closes settings.
        Backend.tap(settings.findViewById(R.id.tv_exit));
        assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(c_2.b(app(), "login_first"));
        assertTrue(settings.isFinishing());
    }

    private static String right(android.app.Activity screen, int row) {
        // Reads the right-hand text of a `SuperTextView` row, which is where the profile shows its
        // values.
        return ((SuperTextView) screen.findViewById(row)).getRightString();
    }

    @Test
    public void a10ShowsTheProfile() {
        Backend.signIn(app(), "13900000002", "123456");
        UserInfoActivity screen = fromMe(me("13900000002"), R.id.img_user, UserInfoActivity.class);
        assertEquals("小李", right(screen, R.id.tv_name));
        assertEquals("13900000002", right(screen, R.id.tv_info));
    }

    @Test
    public void a11EditsTheNicknameAndProfileAndMeShowIt() {
        Backend.signIn(app(), "13800008111", "pwd123");
        MeFragment me = me("13800008111");
        UserInfoActivity screen = fromMe(me, R.id.img_user, UserInfoActivity.class);
        Backend.tap(screen.findViewById(R.id.tv_name));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // A fresh account has no nickname, so the edit screen receives an empty `name` extra.
        assertEquals("", edit.getStringExtra("name"));
        EditUserInfoActivity editor = open(EditUserInfoActivity.class, edit);
        type(editor, R.id.edit, "老李");
        android.view.ViewGroup bar = editor.findViewById(R.id.titleBar);
        // The save action is the title bar's last child; this depends on the bar's child order.
        assertEquals("昵称设置成功", tapForToast(bar.getChildAt(bar.getChildCount() - 1))); // 保存
        assertTrue(editor.isFinishing());
        // The profile row shows the new name without being reopened, and Me shows it too.
        assertEquals("老李", right(screen, R.id.tv_name));
        assertTrue(Backend.shows(me.getView().findViewById(R.id.userName), "老李"));
    }

    @Test
    public void a12SetsTheSex() {
        Backend.signIn(app(), "13800008112", "pwd123");
        UserInfoActivity screen = fromMe(me("13800008112"), R.id.img_user, UserInfoActivity.class);
        Backend.tap(screen.findViewById(R.id.tv_six));
        // `choose` does not go through `tapForToast`, so the old toast is cleared by hand before
        // the wait.
        ShadowToast.reset();
        // Row 1 of the sex dialog is the one the reopened profile is expected to show as 男.
        choose(1);
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // the profile opened again shows what the server keeps
        assertEquals("男", right(fromMe(me("13800008112"), R.id.img_user, UserInfoActivity.class), R.id.tv_six));
    }

    @Test
    public void a13ChangesTheAvatar() throws IOException {
        Backend.signIn(app(), "13800008113", "pwd123");
        UserInfoActivity screen = fromMe(me("13800008113"), R.id.img_user, UserInfoActivity.class);
        Backend.pickPhoto(screen, R.id.tv_photo);
        Backend.idleUntil(() -> "头像设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // the profile opened again fetches the uploaded picture from the server's address
        ImageView avatar = fromMe(me("13800008113"), R.id.img_user, UserInfoActivity.class).findViewById(R.id.imgUser);
        // Waits until the image view holds a bitmap, since the picture loads after the screen
        // opens.
        Backend.idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
        // The loaded bitmap must be 40 wide and 30 tall.
        assertEquals(40, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        assertEquals(30, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getHeight());
    }

    /** Real-name authentication as Me's "实名认证" row opens it. */
    private static AuthenticationActivity authentication(String phone) {
        return fromMe(me(phone), R.id.tv_real_name, AuthenticationActivity.class);
    }

    @Test
    public void a14SubmitsTheRealNameAndTheFormIsLockedWhileItIsChecked() throws IOException {
        Backend.signIn(app(), "13800008114", "pwd123");
        AuthenticationActivity screen = authentication("13800008114");
        type(screen, R.id.realName, "张三");
        type(screen, R.id.phone, "13800008114");
        type(screen, R.id.idCard, "130902199001011234");
        Backend.tap(screen.findViewById(R.id.sexLayout));
        // Row 1 of the sex dialog is expected to come back as 男.
        choose(1);
        Backend.pickPhoto(screen, R.id.img_zm);
        Backend.pickPhoto(screen, R.id.img_fm);
        assertEquals("实名认证成功", tapForToast(screen.findViewById(R.id.bt_play)));
        assertTrue(screen.isFinishing());

        AuthenticationActivity again = authentication("13800008114");
        // Waits for the stored name to be loaded back into the reopened form before checking that
        // it is locked.
        Backend.idleUntil(() -> ((EditText) again.findViewById(R.id.realName)).getText().toString().equals("张三"));
        // While the check is pending, the submit button is gone and the ID field is disabled.
        assertEquals(View.GONE, again.findViewById(R.id.bt_play).getVisibility());
        assertFalse(again.findViewById(R.id.idCard).isEnabled());
        assertTrue(Backend.shows(again.findViewById(R.id.sexLayout), "男"));
        // The Me tab shows the pending state on its real-name row.
        assertEquals("审核中", ((SuperTextView) me("13800008114").getView().findViewById(R.id.tv_real_name)).getRightString());
    }

    @Test
    public void authenticationChecksEachFieldBeforeSending() throws IOException {
        Backend.signIn(app(), "13800008115", "pwd123");
        AuthenticationActivity screen = authentication("13800008115");
        View submit = screen.findViewById(R.id.bt_play);
        // Each tap fixes one field and the next check speaks up, which pins the order of checks:
        // name, Chinese name, phone, sex, ID, ID format, front photo, back photo.
        assertEquals("真实姓名不能为空", tapForToast(submit));
        type(screen, R.id.realName, "Zhang");
        assertEquals("请输入中文姓名", tapForToast(submit));
        type(screen, R.id.realName, "张三");
        type(screen, R.id.phone, "1380000");
        assertEquals("输入的手机号码有误！", tapForToast(submit));
        type(screen, R.id.phone, "13800008115");
        assertEquals("请选择性别", tapForToast(submit));
        Backend.tap(screen.findViewById(R.id.sexLayout));
        choose(0);
        assertEquals("身份证号不能为空", tapForToast(submit));
        // A 14-character ID is refused; the 18-character one after it passes.
        type(screen, R.id.idCard, "13090219900101");
        assertEquals("请输入正确的身份证号", tapForToast(submit));
        type(screen, R.id.idCard, "130902199001011234");
        assertEquals("身份证正面照不能为空", tapForToast(submit));
        Backend.pickPhoto(screen, R.id.img_zm);
        assertEquals("身份证反面照不能为空", tapForToast(submit));
    }

    @Test
    public void a16AboutShowsVersionAndHotlineAndA5ItsAgreementOpensTheLocalPage() throws IOException {
        Backend.signIn(app(), "13800008116", "pwd123");
        IntroduceOurActivity about = fromSettings(settings("13800008116"), R.id.tv_our, IntroduceOurActivity.class);
        // The version is checked at once, because it is local; the hotline is waited for, because
        // it comes from the server.
        assertTrue(Backend.shows(about.findViewById(R.id.tvVersion), "Android-1.0.0"));
        Backend.idleUntil(() -> Backend.shows(about.findViewById(R.id.tvPhone), "客服热线:0317-2025888"));

        Backend.tap(about.findViewById(R.id.tvAgreement));
        WebViewActivity page = open(WebViewActivity.class, shadowOf(about).getNextStartedActivity());
        assertEquals("file:///android_asset/agreement.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The asset's bytes are decoded as UTF-8 and must contain the agreement heading;
        // `readAllBytes` needs Java 9 or later.
        assertTrue(new String(app().getAssets().open("agreement.html").readAllBytes(), "UTF-8").contains("服务协议"));
    }
}
