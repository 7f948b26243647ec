/*
 * Shows and edits the user's profile: name, code, sex and avatar, filled from a MineDto extra and
 * from a value read under the key userPic. A sex choice made in a single-choice dialog goes
 * straight to UserInfoPresenter.updateSex. The avatar goes through a chain of steps: a permission
 * request; on message code 4 the image picker; then cropping; then compression on an io thread;
 * then upload through a separate CarAuthenticationPresenter; and after that upload's code-1
 * message, updateAvatar with the compressed path. Code 2 from UserInfoPresenter then shows the
 * cropped image and posts it under the event tag HEAD. Name edits happen in EditUserInfoActivity
 * and come back through the NAME event.
 */
package com.welrania.qt.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.EventMsg;
import com.welrania.qt.mvp.model.entity.MineDto;
import com.welrania.qt.mvp.presenter.CarAuthenticationPresenter;
import com.welrania.qt.mvp.presenter.UserInfoPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CircleImageView;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.RxPhotoTool;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;
import com.welrania.qt.mvp.ui.widget.luban.Luban;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.List;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.d_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener,IView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_photo)
    RelativeLayout tvPhoto;
    @BindView(R.id.tv_name)
    SuperTextView tvName;
    @BindView(R.id.tv_info)
    SuperTextView tvInfo;
    @BindView(R.id.tv_six)
    SuperTextView tvSix;
    @BindView(R.id.imgUser)
    CircleImageView imgUser;

    private RxPermissions rxPermissions;
    /**
     * Preselected entry in the sex dialog; starts at 0 and changes only in onSexSelected, never
     * from mineDto.
     */
    private int sexIndex;
    /**
     * Value sent to updateSex: "0" for 女 and "1" for 男, the same mapping initViews uses when
     * reading mineDto.getSex().
     */
    private String sexCode ="0";
    private String imagePath = "";
    /**
     * Set once compression succeeds; read later by updateAvatar, after the upload has succeeded.
     */
    private String compressedPath = "";
    /**
     * Crop output kept until handleMessage code 2, which shows it and posts it on the event bus.
     */
    private Uri cropUri;
    private List<Uri> selectedUris;
    private MineDto mineDto;

    private a_2 appComponent;
    /**
     * Second presenter used only for the picture upload; it is not the one returned by
     * createPresenter, so onDestroy tears it down by hand.
     */
    private CarAuthenticationPresenter carAuthPresenter;

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The avatar is loaded first from the userPic value; initViews then loads
        // mineDto.getUserPic() into the same view when a MineDto is present.
        String userPic = c_2.a(getApplicationContext(), "userPic");
        ImageLoader.getInstance().loadAvatar(getApplicationContext(), userPic, imgUser);
        initViews();
    }
    private void initViews() {
        titlebar.setListener(this);
        if (getIntent()!=null){
            // mineDto stays null when the extra is absent, and the whole block below is then
            // skipped.
            mineDto = (MineDto) getIntent().getSerializableExtra("mineDto");
        }
        if(EmptyUtils.isNotEmpty(mineDto)){
            if (EmptyUtils.isValidString(mineDto.getNickName())){
                tvName.b(mineDto.getNickName());
            }
            if (EmptyUtils.isValidString(mineDto.getUserCode())){
                tvInfo.b(mineDto.getUserCode());
            }
            ImageLoader.getInstance().loadAvatar(this, mineDto.getUserPic(), imgUser);
            if (EmptyUtils.isValidString(mineDto.getSex())){
                // Any sex value other than "0" is shown as 男.
                if ("0".equals(mineDto.getSex())){
                    tvSix.b("女");
                }else{
                    tvSix.b("男");
                }
            }
        }
        // openEditName is handed to tvName here; the tv_name case in onViewClicked does nothing
        // itself.
        tvName.a(view -> openEditName(view));
    }

    private void openEditName(SuperTextView view) {
        Intent intent = new Intent(UserInfoActivity.this,EditUserInfoActivity.class);
        // The placeholder 未设置 is sent as an empty name, so the editor receives "" rather than the
        // placeholder text.
        if ("未设置".equals(tvName.getRightString())){
            intent.putExtra("name", "");
        }else {
            intent.putExtra("name", tvName.getRightString());
        }

        me.jessyan.art.b.a_2.a(this, intent);
    }

    /**
     * A single app component is passed to both presenters, and the RxPermissions used for the
     * photo permission request is created here too.
     */
    public UserInfoPresenter buildPresenter() {
        appComponent = me.jessyan.art.b.a_2.a(this);
        rxPermissions = new RxPermissions(this);
        carAuthPresenter = new CarAuthenticationPresenter(appComponent);
        return new UserInfoPresenter(appComponent);
    }

    @OnClick({R.id.tv_photo, R.id.tv_name, R.id.tv_info, R.id.tv_six})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_photo:
                ((UserInfoPresenter) mPresenter).requestPermissions(Message.a(this, UserInfoPresenter.class), rxPermissions);
                break;
            case R.id.tv_name:
                break;
            case R.id.tv_info:
                break;
            case R.id.tv_six:
                showSexDialog(new String[]{"女","男"});
                break;
        }
    }

    /**
     * 选择性别
     */
    private void showSexDialog(String[] strings) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // sexIndex preselects the last choice made on this screen; it starts at 0, which is 女.
        builder.setSingleChoiceItems(strings, sexIndex,
                (dialog, pos) -> {
                    onSexSelected(strings,dialog,pos);
                });
        builder.create().show();

    }

    private void onSexSelected(String[] strings, DialogInterface dialog, int pos) {
        // The row text changes right away, before updateSex is even sent.
        tvSix.getRightTextView().setText(strings[pos]);
        // With the array {"女","男"} from onViewClicked, pos 0 gives code "0" and pos 1 gives "1";
        // any other position keeps the previous code.
        if (pos==0){
            sexIndex = 0;
            sexCode = "0";
        }else if(pos==1){
            sexIndex = 1;
            sexCode = "1";
        }
        // After the dialog is dismissed, the new code is sent; a later code-1 message from
        // UserInfoPresenter shows 设置成功.
        dialog.dismiss();
        ((UserInfoPresenter) mPresenter).updateSex(Message.a(this, UserInfoPresenter.class), sexCode);
    }

    /**
     * 设置结果处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are processed only for RESULT_OK; the one exception is a crop failure reported
        // as resultCode UCrop.RESULT_ERROR, which is handled in the else branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RxPhotoTool.REQUEST_SELECT_IMAGE://本地选取图片
                    selectedUris = Matisse.obtainResult(intent);
                    if (EmptyUtils.isNotEmpty(selectedUris)) {
                        e.a("Matisse", "mSelected: " + selectedUris);
                        // Only the first selected image goes on to cropping through
                        // RxPhotoTool.initUCrop.
                        if (null != selectedUris.get(0)) {
                            RxPhotoTool.initUCrop(UserInfoActivity.this, selectedUris.get(0));//启动裁剪
                        } else {
                            e.a("Matisse", "uri: ------------>null");
                        }
                    } else {
                        e.a("Matisse", "mSelected: ------------>null");
                    }
                    break;
                case UCrop.REQUEST_CROP://剪切结果
                    cropUri = UCrop.getOutput(intent);
                    if (cropUri != null) {
                        imagePath = RxPhotoTool.getPathFromUri(this, cropUri);//获取路径
                        e.a("Matisse1", "UCrop-url: ------01------>" + (imagePath != null ? imagePath : "路径为空"));
                        if (imagePath != null) {
                            // The image name is "02", then a 12-digit timestamp in yyMMddHHmmss
                            // form, then "11", then the value read under the key userCode.
                            compressAndUpload("02" + RxPhotoTool.fromDateToFormatString(new Date(), "yyMMddHHmmss") + "11" + c_2.a(UserInfoActivity.this, "userCode"), imagePath, true);
                        } else {
                            ToastUtils.show("图片裁剪异常,请重新选择");
                        }
                    } else {
                        e.a("Matisse", "UCrop-uri: ------------>null");
                    }
                    break;
                // Crop errors are handled both as a request code here and as a result code in the
                // else branch below.
                case UCrop.RESULT_ERROR://裁剪异常
                    UCrop.getError(intent);
                    ToastUtils.show("图片裁剪异常,请重新选择");
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop reports a failed crop through resultCode, which is why this branch sits
            // outside the RESULT_OK check.
            UCrop.getError(intent);
            ToastUtils.show("图片裁剪异常,请重新选择");
        }
    }

    /**
     * 图片压缩及上传
     */
    private void compressAndUpload(final String imgName, String imgUrl, boolean uploadImageSwitch) {

        // Compression runs on the io scheduler and the upload starts on the main thread; a
        // compression failure shows a hint.
        Flowable.just(imgUrl).observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String filePath) throws Exception {
                        // Runs on the io scheduler because of the observeOn before map; the File
                        // returned here is the one uploaded in the subscriber.
                        return Luban.with(UserInfoActivity.this).load(filePath).setImgName(imgName).get(filePath);
                    }
                }).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        // Runs on the main thread, because of the second observeOn.
                        e.a("**压缩后图片------->" + file.getAbsolutePath());
                        e.a("**压缩后图片------->" + file.getName());
                        // Saved for updateAvatar, which is called only after the upload succeeds,
                        // in handleMessage code 1.
                        compressedPath = file.getAbsolutePath();
                        //开始上传
                        carAuthPresenter.uploadPic(Message.a(UserInfoActivity.this, CarAuthenticationPresenter.class), file.getAbsolutePath());
                    }
                }, throwable -> ToastUtils.show("图片压缩失败,请重新选择"));

    }


    /**
     * 根据key处理各种状态的message
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.a) {
            case 1:
                // Code 1 has two branches: one checked against UserInfoPresenter, and one against
                // CarAuthenticationPresenter. The second branch is the step after upload that
                // calls updateAvatar with compressedPath.
                if(message.a(UserInfoPresenter.class)){
                    ToastUtils.show("设置成功");
                }else if(message.a(CarAuthenticationPresenter.class)){
                    ToastUtils.show("图片上传成功");
                    ((UserInfoPresenter) mPresenter).updateAvatar(Message.a(UserInfoActivity.this, UserInfoPresenter.class), compressedPath);
                }
                break;
            case 2:
                if(message.a(UserInfoPresenter.class)){
                    ToastUtils.show("头像设置成功");
                    // Shows the locally cropped image, not the uploaded file, and posts that same
                    // Uri under the tag HEAD for subscribers on that tag.
                    ImageLoader.getInstance().loadAvatar(this, cropUri, imgUser);
                    EventBus.getDefault().post(new EventMsg(cropUri), "HEAD");
                }
                break;
            case 4:
                if(message.a(UserInfoPresenter.class)){
                    // Code 4 from UserInfoPresenter follows the permission request started by the
                    // photo row.
                    openImagePicker();//打开图片选择器
                }
                break;
            case 5:
                if(message.a(UserInfoPresenter.class)){
                    ((UserInfoPresenter) mPresenter).requestPermissions(Message.a(this, UserInfoPresenter.class), rxPermissions);
                }
                break;
            case 6:
                if(message.a(UserInfoPresenter.class)){
                    // Code 6 builds an intent for the system Settings screen.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    me.jessyan.art.b.a_2.a(this, intent);
                }
                break;
        }
    }

    /**
     * 打开图片选择器
     */
    private void openImagePicker() {
        if (d_2.a(this)) {
            // The picker result comes back in onActivityResult under
            // RxPhotoTool.REQUEST_SELECT_IMAGE.
            RxPhotoTool.toSelectImage(UserInfoActivity.this);
        } else {
            me.jessyan.art.b.a_2.a(this, "请确认您安装了相机应用");
        }
    }

    /**
     * 对话框
     */
    @Override
    public void showLoading() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void hideLoading() {
        ResponseDialog.closeLoading();
    }

    /**
     * 消息提示
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * 我的页面修改姓名，回调方法
     */
    @Subscriber(tag = "NAME")
    private void updateUserWithTag(EventMsg eventMsg) {
        // Receives EventMsg objects posted on the default EventBus with the tag NAME; a null event
        // is ignored.
        if (eventMsg != null) {
            tvName.b(eventMsg.getMessage());
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 from the title bar closes the screen.
        if (action == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.rxPermissions = null;
        // carAuthPresenter is not the presenter returned by createPresenter, so its onDestroy is
        // called here and the reference is dropped.
        if(carAuthPresenter!=null) {
            carAuthPresenter.onDestroy();
            carAuthPresenter = null;
        }
    }

}
