package com.welrania.qt.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.allen.library.SuperTextView;
import com.welrania.qt.Backend;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.MineDto;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue 8, account (A3-A16): login by SMS, register, passwords, logout, Me, profile, real name, service, about. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps the view and waits for the next toast. */
    private static String tapForToast(View view) {
        ShadowToast.reset();
        Backend.tap(view);
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the row of the single-choice dialog the screen shows last. */
    private static void choose(int row) {
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(row);
    }

    @Test
    public void a7ChangesTheLoginPassword() {
        Backend.signIn(app(), "13800008107", "pwd123");
        SetPwdActivity screen = open(SetPwdActivity.class, new Intent(app(), SetPwdActivity.class));
        type(screen, R.id.oldPwd, "pwd123");
        type(screen, R.id.newPwd, "pwd456");
        type(screen, R.id.surePwd, "pwd456");
        assertEquals("修改密码成功", tapForToast(screen.findViewById(R.id.btn_sure)));
        assertTrue(screen.isFinishing());

        // the server now takes the new password
        Backend.signIn(app(), "13800008107", "pwd456");
    }

    @Test
    public void changingThePasswordAsksForEachFieldAndTheSameNewPasswordTwice() {
        SetPwdActivity screen = open(SetPwdActivity.class, new Intent(app(), SetPwdActivity.class));
        View sure = screen.findViewById(R.id.btn_sure);
        assertEquals("请输入原始密码", tapForToast(sure));
        type(screen, R.id.oldPwd, "pwd123");
        assertEquals("请输入新密码", tapForToast(sure));
        type(screen, R.id.newPwd, "pwd456");
        assertEquals("请输入确认新密码", tapForToast(sure));
        type(screen, R.id.surePwd, "pwd457");
        assertEquals("两次密码不一致", tapForToast(sure));
        assertFalse(screen.isFinishing());
    }

    /** The profile as Me's avatar opens it, with the dashboard's member data. */
    private static UserInfoActivity profile(String phone, String nick, String sex) {
        MineDto mine = new MineDto();
        ReflectionHelpers.setField(mine, "userCode", phone);
        ReflectionHelpers.setField(mine, "nickName", nick);
        ReflectionHelpers.setField(mine, "sex", sex);
        return open(UserInfoActivity.class, new Intent(app(), UserInfoActivity.class).putExtra("mineDto", mine));
    }

    private static String right(android.app.Activity screen, int row) {
        return ((SuperTextView) screen.findViewById(row)).getRightString();
    }

    @Test
    public void a10ShowsTheProfile() {
        UserInfoActivity screen = profile("13800008110", "小王", "1");
        assertEquals("小王", right(screen, R.id.tv_name));
        assertEquals("13800008110", right(screen, R.id.tv_info));
        assertEquals("男", right(screen, R.id.tv_six));
    }

    @Test
    public void a11EditsTheNicknameAndTheProfileShowsIt() {
        Backend.signIn(app(), "13800008111", "pwd123");
        UserInfoActivity screen = profile("13800008111", null, null);
        Backend.tap(screen.findViewById(R.id.tv_name));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals("", edit.getStringExtra("name"));
        EditUserInfoActivity editor = open(EditUserInfoActivity.class, edit);
        type(editor, R.id.edit, "老李");
        assertEquals("昵称设置成功", tapForToast(rightText(editor)));
        assertTrue(editor.isFinishing());
        assertEquals("老李", right(screen, R.id.tv_name));
    }

    /** The title bar's right text (保存). */
    private static View rightText(android.app.Activity screen) {
        android.view.ViewGroup bar = screen.findViewById(R.id.titleBar);
        return bar.getChildAt(bar.getChildCount() - 1);
    }

    @Test
    public void a12SetsTheSex() {
        Backend.signIn(app(), "13800008112", "pwd123");
        UserInfoActivity screen = profile("13800008112", "小赵", "0");
        Backend.tap(screen.findViewById(R.id.tv_six));
        ShadowToast.reset();
        choose(1);
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("男", right(screen, R.id.tv_six));
    }

    @Test
    public void a13ChangesTheAvatar() throws IOException {
        Backend.signIn(app(), "13800008113", "pwd123");
        UserInfoActivity screen = profile("13800008113", "小钱", "0");
        Backend.pickPhoto(screen, R.id.tv_photo);
        Backend.idleUntil(() -> "头像设置成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Real-name authentication as Me's "实名认证" row opens it. */
    private static AuthenticationActivity authentication() {
        return open(AuthenticationActivity.class, new Intent(app(), AuthenticationActivity.class));
    }

    @Test
    public void a14SubmitsTheRealNameAndTheFormIsLockedWhileItIsChecked() throws IOException {
        Backend.signIn(app(), "13800008114", "pwd123");
        AuthenticationActivity screen = authentication();
        type(screen, R.id.realName, "张三");
        type(screen, R.id.phone, "13800008114");
        type(screen, R.id.idCard, "130902199001011234");
        Backend.tap(screen.findViewById(R.id.sexLayout));
        choose(1);
        Backend.pickPhoto(screen, R.id.img_zm);
        Backend.pickPhoto(screen, R.id.img_fm);
        assertEquals("实名认证成功", tapForToast(screen.findViewById(R.id.bt_play)));
        assertTrue(screen.isFinishing());

        AuthenticationActivity again = authentication();
        Backend.idleUntil(() -> ((EditText) again.findViewById(R.id.realName)).getText().toString().equals("张三"));
        assertEquals(View.GONE, again.findViewById(R.id.bt_play).getVisibility());
        assertFalse(again.findViewById(R.id.idCard).isEnabled());
        assertTrue(Backend.shows(again.findViewById(R.id.sexLayout), "男"));
    }

    @Test
    public void authenticationChecksEachFieldBeforeSending() throws IOException {
        Backend.signIn(app(), "13800008115", "pwd123");
        AuthenticationActivity screen = authentication();
        View submit = screen.findViewById(R.id.bt_play);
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
        IntroduceOurActivity about = open(IntroduceOurActivity.class, new Intent(app(), IntroduceOurActivity.class));
        assertTrue(Backend.shows(about.findViewById(R.id.tvVersion), "Android-1.0.0"));
        Backend.idleUntil(() -> Backend.shows(about.findViewById(R.id.tvPhone), "客服热线:0317-2025888"));

        Backend.tap(about.findViewById(R.id.tvAgreement));
        WebViewActivity page = open(WebViewActivity.class, shadowOf(about).getNextStartedActivity());
        assertEquals("file:///android_asset/agreement.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(new String(app().getAssets().open("agreement.html").readAllBytes(), "UTF-8").contains("服务协议"));
    }
}
