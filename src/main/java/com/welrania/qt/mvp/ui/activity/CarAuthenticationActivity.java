/*
 * Lets the user submit a vehicle's owner name, frame number and two photos, a driving-licence
 * photo and a panorama photo, through CarAuthenticationPresenter. initData fills the form from
 * intent extras and an optional MebVehicleDto. Tapping either photo records which slot is active
 * and calls the presenter's requestPermissions; handleMessage dispatches on message.a to open the
 * picker, request again, open settings or report results. onActivityResult moves a picked image
 * through cropping, then uploadPhoto compresses it off the main thread and hands the file to
 * uploadPic. frontPhotoSelected and cropOutputUri are shared across these steps, and submit calls
 * bindCarPlate only once both compressed photo paths are set.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.MebVehicleDto;
import com.welrania.qt.mvp.presenter.CarAuthenticationPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.RxPhotoTool;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;
import com.welrania.qt.mvp.ui.widget.luban.Luban;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.List;

import com.zhihu.matisse.Matisse;
import me.jessyan.art.b.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.d_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;

/**
 * 车辆认证
 */
public class CarAuthenticationActivity extends BaseActivity implements
        CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_car_num)
    SuperTextView tvCarNum;
    @BindView(R.id.tv_car_type)
    SuperTextView tvCarType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.temp_tv01)
    TextView tempTv01;
    @BindView(R.id.img_photo01)
    ImageView imgPhoto01;
    @BindView(R.id.img_photo02)
    ImageView imgPhoto02;
    @BindView(R.id.tv_sure)
    SuperButton tvSure;

    /**
     * Which slot the current pick belongs to: true for the driving-licence photo, false for the
     * panorama; set on tap and read again when the crop returns and when handleMessage gets case
     * 1, so it must not change between a tap and its upload finishing.
     */
    private boolean frontPhotoSelected = true;
    private List<Uri> selectedImageUris;
    /**
     * Set from UCrop's output in onActivityResult and later shown by handleMessage case 1 in the
     * slot that frontPhotoSelected names.
     */
    private Uri cropOutputUri;
    /**
     * Read from the intent extra key formPager; 1 switches to the appeal title and prefilled
     * plate, any other value, including the default 0, keeps the normal form.
     */
    private int fromPager;
    private String plate = "";
    private String plateColor = "";
    private RxPermissions rxPermissions;

    private MebVehicleDto vehicle;
    /**
     * The temp paths hold the cropped file's path before compression; drivingLicPath and
     * panoramaPath hold the compressed file's path and are what submit checks and sends.
     */
    private String drivingLicTempPath = "";
    private String panoramaTempPath = "";
    private String drivingLicPath = "";
    private String panoramaPath = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        titlebar.setListener(this);
        rxPermissions = new RxPermissions(this);
        // getStringExtra returns null for an absent extra, so plate and plateColor can become null
        // here in place of their empty-string defaults.
        if (getIntent() != null) {
            fromPager = getIntent().getIntExtra("formPager", 0);
            vehicle = (MebVehicleDto) getIntent().getSerializableExtra("MebVehicleDto");
            plate = getIntent().getStringExtra("plate");
            plateColor = getIntent().getStringExtra("plateColor");
        }

        if (fromPager == 1) {// 申诉时修改标题并显示传入的车牌和车牌颜色
            titlebar.getCenterTextView().setText("车辆申诉");
            tvCarNum.a(plate);
            tvCarType.a(plateColor);
        }

        // Vehicle values are applied after the appeal extras, so when both exist the vehicle's
        // plate and colour are the later ones passed to tvCarNum and tvCarType; each field is
        // applied only when EmptyUtils.isValidString accepts it.
        if (EmptyUtils.isNotEmpty(vehicle)) {
            if (EmptyUtils.isValidString(vehicle.getPlate())) {
                tvCarNum.a(vehicle.getPlate());
            }
            if (EmptyUtils.isValidString(vehicle.getPlateColor())) {
                // The vehicle holds a colour code, shown here by name through
                // PlateUtils.getColorName; submit turns the displayed name back into a code with
                // getColorCode.
                tvCarType.a(PlateUtils.getColorName(vehicle.getPlateColor()));
            }
            if (EmptyUtils.isValidString(vehicle.getOwenerName())) {
                etName.setText(vehicle.getOwenerName());
            }
            if (EmptyUtils.isValidString(vehicle.getVehNo())) {
                etCarNumber.setText(vehicle.getVehNo());
            }
            if (EmptyUtils.isValidString(vehicle.getDrivingLic())) {
                // Only the remote images are shown; drivingLicPath and panoramaPath stay empty, so
                // submit still asks for new photos even when the vehicle already has them.
                ImageLoader.getInstance().loadImage(this, vehicle.getDrivingLic(), imgPhoto01);
            }
            if (EmptyUtils.isValidString(vehicle.getPanorama())) {
                ImageLoader.getInstance().loadImage(this, vehicle.getPanorama(), imgPhoto02);
            }
            // 审批状态为 0 时不能修改车牌和车牌颜色
            if (EmptyUtils.isValidString(vehicle.getApprovalStatus()) && "0".equals(vehicle.getApprovalStatus())) {
                tvCarNum.setEnabled(false);
                tvCarType.setEnabled(false);
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_car_authentication;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showLoading() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void hideLoading() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.a) {
            case 0:
                finish();
                break;
            case 1:
                ToastUtils.show("图片上传成功");
                // The target view is chosen by frontPhotoSelected at the moment this message is
                // handled, not when the upload began.
                if(frontPhotoSelected)
                    ImageLoader.getInstance().loadImageUri(this, cropOutputUri, imgPhoto01);
                else ImageLoader.getInstance().loadImageUri(this, cropOutputUri, imgPhoto02);
                break;
            case 4:
                openCamera();
                break;
            // Repeats the request with the same RxPermissions instance created in initData.
            case 5:
                ((CarAuthenticationPresenter) presenter).requestPermissions(Message.a(this), rxPermissions);
                break;
            case 6:
                // Settings.ACTION_SETTINGS targets the general system settings screen, not this
                // app's detail page.
                a_2.a(this, new Intent(Settings
                        .ACTION_SETTINGS));
                break;
            case 100:
                ToastUtils.show("车辆认证失败");
                break;
            case 101:
                ToastUtils.show("图片上传失败");
                break;
            default:
                break;
        }
    }

    /**
     * Reached through createPresenter; the activity casts presenter back to
     * CarAuthenticationPresenter at every use, so the two must stay in step.
     */
    public CarAuthenticationPresenter buildPresenter() {
        return new CarAuthenticationPresenter(a_2.a(this));
    }

    @OnClick({R.id.img_photo01, R.id.img_photo02, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Setting frontPhotoSelected before requesting permissions is what routes the later
            // crop result and upload into the licence slot; the panorama case below does the same
            // with false.
            case R.id.img_photo01:
                // 行驶证照片
                frontPhotoSelected = true;
                ((CarAuthenticationPresenter) presenter).requestPermissions(Message.a(this), rxPermissions);
                break;
            case R.id.img_photo02:
                // 车辆全景照片
                frontPhotoSelected = false;
                ((CarAuthenticationPresenter) presenter).requestPermissions(Message.a(this), rxPermissions);
                break;
            case R.id.tv_sure:
                // Checks run in form order and stop at the first failure, so one prompt is shown
                // per tap; for example an empty name with no photos only asks for the name.
                if (!EmptyUtils.isValidString(etName.getText().toString())) {
                    ToastUtils.show("请输入车主姓名");
                    return;
                }
                if (!EmptyUtils.isValidString(etCarNumber.getText().toString())) {
                    ToastUtils.show("请输入车架号");
                    return;
                }
                if (!EmptyUtils.isValidString(drivingLicPath)) {
                    ToastUtils.show("请选择行驶证照片");
                    return;
                }
                if (!EmptyUtils.isValidString(panoramaPath)) {
                    ToastUtils.show("请选择车辆全景照片");
                    return;
                }
                // This local shadows the plateColor field, so the colour code sent to bindCarPlate
                // comes from the currently displayed colour name, not the intent extra; the photo
                // paths sent are those of the compressed files.
                String plateColor = PlateUtils.getColorCode(tvCarType.getCenterString());

                ((CarAuthenticationPresenter) presenter).bindCarPlate(Message.a(this), tvCarNum.getCenterString().toString(), plateColor,
                        etName.getText().toString(), etCarNumber.getText().toString(), drivingLicPath, panoramaPath);
                break;
            default:
                break;
        }
    }

    private void openCamera() {
        if (d_2.a(this)) {
            RxPhotoTool.toSelectImage(this);
        } else {
            a_2.a(this, "请确认您安装了相机应用");
        }
    }

    /**
     * 压缩并上传图片
     * @param imgName 图片名称
     * @param localPath 本地路径
     * @param front true-行驶证照片，false-车辆全景照片
     */
    private void uploadPhoto(final String imgName, String localPath, final boolean front) {
        // With no path there is nothing to compress, so the pick is dropped with a message and the
        // slot's stored path keeps its previous value.
        if (localPath == null) {
            ToastUtils.show("图片裁剪异常,请重新选择");
            return;
        }
        // observeOn(Schedulers.io()) before map puts Luban compression on an I/O thread, and the
        // second observeOn brings the file back to the main thread, where the activity's fields
        // and presenter are used.
        Flowable.just(localPath)
                .observeOn(Schedulers.io())
                .map(new Function< String, File >() {
                    @Override
                    public File apply(@NonNull String path) throws Exception {
                        return Luban.with(CarAuthenticationActivity.this).load(path).setImgName(imgName).get(path);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer< File >() {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        e.a("**压缩后图片------->" + file.getAbsolutePath());
                        e.a("**压缩后图片------->" + file.getName());
                        // The slot comes from the front argument captured at call time, not from
                        // frontPhotoSelected, and the path is stored as soon as compression
                        // succeeds, before uploadPic reports anything.
                        if (front) drivingLicPath = file.getAbsolutePath();
                        else panoramaPath = file.getAbsolutePath();
                        ((CarAuthenticationPresenter) presenter).uploadPic(Message.a(CarAuthenticationActivity.this), file.getAbsolutePath());
                    }
                }, new Consumer< Throwable >() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Any error from compression or from the code above ends here; the slot's
                        // stored path is left as it was.
                        ToastUtils.show("图片上传失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are dispatched by request code; a cancelled picker or crop does
        // nothing unless its result code is UCrop.RESULT_ERROR.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    // UCrop.getOutput reads the cropped image URI from the result intent; it is
                    // kept in cropOutputUri for display when handleMessage gets case 1.
                    cropOutputUri = UCrop.getOutput(data);

                    if (cropOutputUri != null) {
                        if (frontPhotoSelected) {
                            drivingLicTempPath = RxPhotoTool.getPathFromUri(this, cropOutputUri);
                            e.a("Matisse1", "UCrop-URI-->绝对路径:" + (drivingLicTempPath != null ? drivingLicTempPath : "路径为空"));
                            // The upload name is "02", the 12-digit yyMMddHHmmss timestamp, "11"
                            // for the licence photo, then c_2.a(this, "userCode"), so 16
                            // characters come before the last part; the panorama branch differs
                            // only in using "12".
                            uploadPhoto("02" + RxPhotoTool.fromDateToFormatString(new Date(), "yyMMddHHmmss")
                                    + "11" + c_2.a(this, "userCode"), drivingLicTempPath, true);
                        } else {
                            panoramaTempPath = RxPhotoTool.getPathFromUri(this, cropOutputUri);
                            e.a("Matisse1", "UCrop-URI-->绝对路径::" + (panoramaTempPath != null ? panoramaTempPath : "路径为空"));
                             uploadPhoto("02" + RxPhotoTool.fromDateToFormatString(new Date(), "yyMMddHHmmss")
                                     + "12" + c_2.a(this, "userCode"), panoramaTempPath, false);
                        }
                    } else {
                        e.a("Matisse", "UCrop-uri: ------------>null");
                    }
                    break;
                case UCrop.RESULT_ERROR:
                    UCrop.getError(data);
                    ToastUtils.show("图片裁剪异常,请重新选择");
                    break;
                case RxPhotoTool.REQUEST_SELECT_IMAGE:
                    // Matisse 选图返回
                    selectedImageUris = Matisse.a(data);
                    // Only the first selected URI is used; an empty or null selection, or a null
                    // first entry, only reaches e.a and stops there.
                    if (EmptyUtils.hasItems(selectedImageUris)) {
                        e.a("Matisse", "mSelected: " + selectedImageUris);
                        Uri uri = selectedImageUris.get(0);
                        if (uri != null) {
                            // RxPhotoTool.initUCrop takes over from the picked URI; the
                            // UCrop.REQUEST_CROP branch above is what handles a crop result coming
                            // back.
                            RxPhotoTool.initUCrop(this, uri);
                        } else {
                            e.a("Matisse", "uri: ------------>null");
                        }
                    } else {
                        e.a("Matisse", "mSelected: ------------>null");
                    }
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            ToastUtils.show("图片裁剪异常,请重新选择");
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title-bar action 2 closes the screen; other actions do nothing.
        switch (action) {
            case 2:
                finish();
                break;
        }
    }
}
