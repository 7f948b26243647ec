/*
 * Hosts three tab screens in one container and switches between them by hiding every screen and
 * then showing or adding the chosen one. The strings "homeFragment", "mapFragment" and
 * "meFragment" serve as fragment tags, as switch keys and as the saved value of currentTag. After
 * the activity is recreated, the screens are found again in the FragmentManager by these tags
 * instead of being built anew. Each resume starts an update check, and every event posted with the
 * tag "PUSH_MSG" opens a full-screen coupon dialog.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.event.PushMsg;
import com.welrania.qt.mvp.ui.update.UpdateChecker;
import com.welrania.qt.mvp.ui.update.VersionParser;
import com.welrania.qt.mvp.ui.fragment.HomeFragment;
import com.welrania.qt.mvp.ui.fragment.MapFragment;
import com.welrania.qt.mvp.ui.fragment.MeFragment;
import com.welrania.qt.mvp.ui.widget.TabBar;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;

import me.jessyan.art.b.e;
import me.jessyan.art.mvp.b_2;

import org.lzh.framework.updatepluginlib.a.d_2;
import org.lzh.framework.updatepluginlib.c.a_2;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tab_home)
    TabBar tabHome;
    @BindView(R.id.tab_map)
    TabBar tabMap;
    @BindView(R.id.tab_me)
    TabBar tabMe;
    /**
     * Each screen stays null until its tab is first shown and is then created once. After
     * recreation it is set from the FragmentManager by tag, so a tab that was never opened stays
     * null and is created on its next visit.
     */
    private HomeFragment homeFragment;
    private MapFragment mapFragment;
    private MeFragment meFragment;
    /**
     * Holds the tag of the visible tab. switchTab sets it, onSaveInstanceState saves it under
     * "mCurrentIndex", and onViewClicked compares against it.
     */
    private String currentTag;
    private FragmentManager fragmentManager;
    private UpdateChecker checker;
    boolean switching = false;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // The manager must be cached before restoreState runs, because restoreState reads the
        // fragmentManager field directly.
        fragmentManager = obtainFragmentManager();
        // A saved Bundle means the fragments already exist in the manager under their tags.
        // Restoring them, instead of adding new ones, keeps two fragments from sharing one tag.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {//默认选中首页
            switchTab("homeFragment");
            currentTag = "homeFragment";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen builds a new UpdateChecker and a new
        // request.
        checkUpdate();
    }

    /**
     * 检查版本更新
     */
    private void checkUpdate() {
        a_2 entity = new a_2();
        // The request entity gets the version endpoint string and the verb "GET".
        entity.b("http://update.example/app-inf/sys/android/version");
        entity.a("GET");
        checker = new UpdateChecker(this);
        org.lzh.framework.updatepluginlib.a_2 config = org.lzh.framework.updatepluginlib.a_2.a();
        // The same UpdateChecker instance is passed twice, once cast to each of two library types,
        // together with a VersionParser and the request entity.
        config.a((d_2) checker);
        config.a((org.lzh.framework.updatepluginlib.a.a_2) checker);
        config.a(new VersionParser());
        config.a(entity);
        config.b();
    }

    /**
     * 获取FragmentManager
     */
    public FragmentManager obtainFragmentManager() {
        // Caches the support FragmentManager on first use, so every transaction goes through one
        // instance.
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        return fragmentManager;
    }

    /**
     * Each call begins a separate transaction that the caller must commit. A single tab switch can
     * therefore commit up to four transactions: three hides and one show or add.
     */
    public FragmentTransaction newTransaction() {
        return obtainFragmentManager().beginTransaction();
    }


    /***
     * 恢复重建前的状态
     **/
    private void restoreState(Bundle savedInstanceState) {
        // The key must match the one written in onSaveInstanceState.
        currentTag = savedInstanceState.getString("mCurrentIndex");
        e.a("fragment恢复状态：------------>" + currentTag);
        switching = true;
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("homeFragment");
        mapFragment = (MapFragment) fragmentManager.findFragmentByTag("mapFragment");
        meFragment = (MeFragment) fragmentManager.findFragmentByTag("meFragment");
        switchTab(currentTag);
    }

    /**
     * 保存当前选中的tab
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentIndex", currentTag);
        e.a("fragment保存状态：------------>" + currentTag);
    }

    /**
     * tab切换
     */
    private void switchTab(String tabTag) {
        // Hiding everything first leaves only the chosen screen visible and clears all three tab
        // highlights. An unknown tag leaves every screen hidden and no tab selected, but still
        // becomes currentTag.
        hideAllFragments();
        switch (tabTag) {
            case "homeFragment":
                showHomeTab();
                break;
            case "mapFragment":
                showMapTab();
                break;
            case "meFragment":
                showMeTab();
                break;
        }
        currentTag = tabTag;
    }

    @OnClick({R.id.tab_home, R.id.tab_map, R.id.tab_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home://首页
                // Tapping the tab that is already active does nothing, so the hide and show
                // transactions are not repeated.
                if (!currentTag.equals("homeFragment")) {
                    switchTab("homeFragment");
                }
                break;
            case R.id.tab_map://地图
                if (!currentTag.equals("mapFragment")) {
                    switchTab("mapFragment");
                }
                break;
            case R.id.tab_me://我
                if (!currentTag.equals("meFragment")) {
                    switchTab("meFragment");
                }
                break;
        }
    }

    /**
     * 首页
     */
    private void showHomeTab() {
        if (!tabHome.isSelected()) {
            tabHome.setSelected(true);
        }

        // The first visit adds the screen under its tag so that restoreState can find it by that
        // tag later. Later visits only show the existing instance.
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
            addFragment(R.id.container, homeFragment, "homeFragment");
        } else {
            switching = true;
            switching = false;
            newTransaction().show(homeFragment).commit();
        }
    }

    /**
     * 地图
     */
    private void showMapTab() {
        if (!tabMap.isSelected()) {
            tabMap.setSelected(true);
        }
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            addFragment(R.id.container, mapFragment, "mapFragment");
        } else {
            switching = true;
            switching = false;
            newTransaction().show(mapFragment).commit();
        }
    }

    /**
     * 我的
     */
    private void showMeTab() {
        if (!tabMe.isSelected()) {
            tabMe.setSelected(true);
        }
        if (meFragment == null) {
            meFragment = MeFragment.newInstance();
            addFragment(R.id.container, meFragment, "meFragment");
        } else {
            switching = true;
            newTransaction().show(meFragment).commit();
            switching = false;
        }
    }

    private void hideAllFragments() {
        // The null checks skip screens that have not been created yet.
        if (homeFragment != null) {
            hideFragment(homeFragment);
        }
        if (mapFragment != null) {
            hideFragment(mapFragment);
        }
        if (meFragment != null) {
            hideFragment(meFragment);
        }
        tabHome.setSelected(false);
        tabMap.setSelected(false);
        tabMe.setSelected(false);
    }

    /**
     * 从activity添加fragment
     */
    public void addFragment(int contentId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = newTransaction();
        fragmentTransaction.add(contentId, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * 隐藏，只有当fragment没有被隐藏时才隐藏
     */
    public void hideFragment(Fragment fragment) {
        // Only an already-visible fragment gets a hide transaction, so repeated calls commit
        // nothing extra.
        if (!fragment.isHidden()) {
            FragmentTransaction fragmentTransaction = newTransaction();
            fragmentTransaction.hide(fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * 显示，只有当fragment被隐藏时才显示
     */
    public void showFragment(Fragment fragment) {
        // Mirrors hideFragment: a transaction is committed only when the fragment is hidden.
        if (fragment.isHidden()) {
            FragmentTransaction fragmentTransaction = newTransaction();
            fragmentTransaction.show(fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * fragment选中状态监听
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

    }

    @Override
    protected void onDestroy() {
        for (Fragment fragment : obtainFragmentManager().getFragments()) {
            newTransaction().remove(fragment);
        }
        super.onDestroy();
    }

    /**
     * 获取自定义推送消息
     */
    @Subscriber(tag = "PUSH_MSG")
    private void receivePush(PushMsg event) {
        // Null events are ignored, so the dialog opens only for a real PushMsg.
        if (event != null) {
            showCouponDialog(event);
        }
    }

    /**
     * 显示优惠券弹窗
     */
    private void showCouponDialog(PushMsg event) {
        // The dialog is shown before its child views are looked up, and it spans the full width
        // and height.
        final AlertDialogCustom dialog = new AlertDialogCustom.Builder(this)
                .setContentView(R.layout.dialog_coupon_layout)
                .fullWidth()
                .fullHight()
                .show();

        // 顶部状态栏沉浸式
        ImmersionBar.with(this, dialog, "coupon").init();

        TextView tvPrice = (TextView) dialog.getView(R.id.tvPrice);
        TextView type = (TextView) dialog.getView(R.id.tv_type);
        ImageView imgTmp = (ImageView) dialog.getView(R.id.imgTmp);
        // Coupon type "1" shows the coupon amount. Type "2" hides imgTmp and shows fixed text at
        // size 22 with a fixed type label. Any other type leaves the layout's defaults unchanged.
        if ("1".equals(event.getCouponType())) {
            tvPrice.setText(event.getCouponMoney());

        } else if ("2".equals(event.getCouponType())) {
            imgTmp.setVisibility(View.GONE);
            tvPrice.setText("恭喜您获得免费停车1次");
            tvPrice.setTextSize(22);
            type.setText("停车次券");

        }

        // The close button releases the ImmersionBar that was set up with the same activity,
        // dialog and "coupon" tag, and then dismisses the dialog.
        dialog.getView(R.id.btClose).setOnClickListener(v -> {

            //关闭沉浸式
            ImmersionBar.with(this, dialog, "coupon").destroy();

            dialog.dismiss();

        });


    }

    @Override
    public b_2 k() {
        return null;
    }
}
