/*
 * Screen for adding a parking space whose only action is picking a photo: a tap asks the presenter
 * for permissions, the outcome comes back as a message code, and on success the image picker opens
 * and its first result is loaded into the image view.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.AddBerthPresenter;
import com.welrania.qt.mvp.ui.utils.AppSettingUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.RxPhotoTool;
import com.zhihu.matisse.Matisse;

import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.d_2;
import me.jessyan.art.mvp.Message;

/**
 * 添加车位, 由分时停车列表右上角的添加按钮打开: 点击图片先申请相机和存储权限(AddBerthPresenter, 结果 4/5/6),
 * 允许后选择车位照片并显示。
 */
public class AddBerthActivity extends BaseActivity<AddBerthPresenter> implements CommonTitleBar.OnTitleBarListener, me.jessyan.art.mvp.d_2 {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;

    private RxPermissions rxPermissions;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_add_berth;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        // Must exist before any tap, because both onViewClicked and the retry branch pass it to
        // the presenter.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public AddBerthPresenter k() {
        return new AddBerthPresenter(a_2.a(this));
    }

    @Override
    public void a(Message message) {
        // Codes other than 4, 5 and 6 fall through without action.
        switch (message.a) {
            case 4: // 已授权, 选择车位照片
                // When d_2.a(this) returns false, no picker opens and the user gets a hint about a
                // camera app instead.
                if (d_2.a(this)) {
                    RxPhotoTool.toSelectImage(this);
                } else {
                    a_2.a(this, "请确认您安装了相机应用");
                }
                break;
            case 5: // 未授权, 再次申请
                // Asking again means a repeated refusal comes back as code 5 and prompts once
                // more, until the user grants or permanently blocks the permission.
                mPresenter.requestPermissions(Message.a(this), rxPermissions);
                break;
            case 6: // 拒绝且不再询问
                ToastUtils.show("请在设置中授与该应用相关操作权限");
                AppSettingUtils.openAppSettings(this);
                break;
        }
    }

    @OnClick(R.id.img_photo)
    public void onViewClicked() {
        mPresenter.requestPermissions(Message.a(this), rxPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the picker reported success for this request code, so a
        // cancelled pick keeps the previous photo.
        if (resultCode == RESULT_OK && requestCode == RxPhotoTool.REQUEST_SELECT_IMAGE) {
            List<Uri> selected = Matisse.a(data);
            // Only the first chosen image is shown; an empty selection leaves the view unchanged.
            if (EmptyUtils.hasItems(selected)) {
                ImageLoader.getInstance().loadImageUri(this, selected.get(0), imgPhoto);
            }
        }
    }

    //-----------------------导航栏----------------
    @Override
    public void onClicked(View v, int action, String tag) {
        switch (action) {
            // 左侧返回键
            case 2:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped on destroy so the activity no longer holds it.
        rxPermissions = null;
    }
}
