/*
 * Lets the user choose a photo, crop it, upload it and then see the cropped image. A tap on the
 * photo asks ReportPresenter to request permissions, and its reply arrives in a(Message), which on
 * code 4 opens image selection. onActivityResult chains selection into cropping and cropping into
 * an upload through a second presenter, uploadPresenter, whose reply returns to the same
 * a(Message). photoUri is the state shared between the crop result and the upload-success display.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.CarAuthenticationPresenter;
import com.welrania.qt.mvp.presenter.ReportPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.RxPhotoTool;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.d_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

/**
 * 违章上报: 拍摄或选取违章照片, 裁剪后上传 (相机权限由 ReportPresenter 申请, 上传同实名认证的图片上传)
 */
public class ReportActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.img_photo01)
    ImageView imgPhoto;
    private RxPermissions rxPermissions;
    /**
     * Kept apart from the presenter that k() returns; it is created in k() and released in
     * onDestroy.
     */
    private CarAuthenticationPresenter uploadPresenter;
    /**
     * Set when cropping finishes and before the upload starts, then read on code 1 to show the
     * same image.
     */
    private Uri photoUri;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    /**
     * Besides returning the ReportPresenter, builds rxPermissions and uploadPresenter, so both
     * exist before any tap or activity result uses them.
     */
    @Override
    public IPresenter k() {
        rxPermissions = new RxPermissions(this);
        uploadPresenter = new CarAuthenticationPresenter(a_2.a(this));
        return new ReportPresenter(a_2.a(this));
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titlebar.setListener(this);
    }

    @OnClick(R.id.img_photo01)
    public void onViewClicked(View view) {
        ((ReportPresenter) presenter).requestPermissions(Message.a(this), rxPermissions);
    }

    @Override
    public void a(Message message) {
        // 4 权限通过, 5 再次申请, 6 去设置; 1 / 101 为上传成功 / 失败
        switch (message.a) {
            case 1:
                a("图片上传成功");
                ImageLoader.getInstance().loadImageUri(this, photoUri, imgPhoto);
                break;
            case 101:
                a("图片上传失败");
                break;
            case 4:
                // Image selection starts only when d_2.a(this) holds; otherwise the user gets the
                // camera-app message instead.
                if (d_2.a(this)) {
                    RxPhotoTool.toSelectImage(this);
                } else {
                    a_2.a(this, "请确认您安装了相机应用");
                }
                break;
            // Code 5 repeats the same permission request that a tap on the photo makes.
            case 5:
                ((ReportPresenter) presenter).requestPermissions(Message.a(this), rxPermissions);
                break;
            case 6:
                a_2.a(this, new Intent(Settings.ACTION_SETTINGS));
                a("请在设置中开启APP相关权限");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK, so a cancelled pick or crop leaves photoUri and the shown
        // image unchanged.
        if (resultCode == RESULT_OK && requestCode == RxPhotoTool.REQUEST_SELECT_IMAGE) {
            List<Uri> selected = Matisse.obtainResult(data);
            // Only the first selected Uri is cropped; an empty or null selection stops here.
            if (EmptyUtils.hasItems(selected)) {
                RxPhotoTool.initUCrop(this, selected.get(0));
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            photoUri = UCrop.getOutput(data);
            // Uploads the file path resolved from the cropped Uri; photoUri is assigned first, so
            // code 1 can display it.
            uploadPresenter.uploadPic(Message.a(this, CarAuthenticationPresenter.class), RxPhotoTool.getPathFromUri(this, photoUri));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep a repeated teardown from calling a() again on the released
        // presenter.
        if (uploadPresenter != null) {
            uploadPresenter.a();
            uploadPresenter = null;
        }
        rxPermissions = null;
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    /**
     * i() and j() show and close the loading dialog around presenter work, and a(String) shows its
     * text as a toast.
     */
    @Override
    public void i() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }
}
