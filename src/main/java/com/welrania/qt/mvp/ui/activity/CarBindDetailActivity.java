/*
 * Shows a vehicle's binding details and lets the user correct and resubmit them. b(Bundle) fills
 * the form from the MebVehicleDto extra and locks it for approval statuses "1" and "2". The plate
 * comes from InputCarInfoDialog through ActivityHandler. Each photo tap records which photo is
 * wanted and asks the presenter for permissions, whose Message codes then open the picker, the
 * settings screen or a retry. A picked image is cropped with UCrop, compressed off the main thread
 * and uploaded through the presenter. The stored paths plus the form fields go to bindCarPlate
 * once validateInput passes.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.MebVehicleDto;
import com.welrania.qt.mvp.presenter.CarAuthenticationPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.PlateUtils;
import com.welrania.qt.mvp.ui.utils.StringUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.InputCarInfoDialog;
import com.welrania.qt.mvp.ui.widget.RxPhotoTool;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;
import com.welrania.qt.mvp.ui.widget.luban.Luban;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

/**
 * 车辆信息详情类
 */
public class CarBindDetailActivity extends BaseActivity<CarAuthenticationPresenter> implements CommonTitleBar.OnTitleBarListener, d_2 {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.plate)
    TextView plate;
    @BindView(R.id.carOwner)
    EditText carOwner;
    @BindView(R.id.frameNumber)
    EditText frameNumber;
    @BindView(R.id.plateColor)
    TextView plateColor;
    @BindView(R.id.drivingLicensePic)
    ImageView drivingLicensePic;
    @BindView(R.id.userCarPicture)
    ImageView userCarPicture;
    @BindView(R.id.btSure)
    SuperButton btSure;
    @BindView(R.id.nextIcon)
    ImageView nextIcon;
    @BindView(R.id.plateColorLayout)
    RelativeLayout plateColorLayout;
    @BindView(R.id.nextIcon1)
    ImageView nextIcon1;
    @BindView(R.id.cjhTxt)
    TextView cjhTxt;
    @BindView(R.id.czTxt)
    TextView czTxt;
    @BindView(R.id.nextIcon3)
    ImageView nextIcon3;
    @BindView(R.id.plateLayout)
    RelativeLayout plateLayout;
    @BindView(R.id.llyTop)
    ScrollView llyTop;
    @BindView(R.id.resultCheck)
    TextView resultCheck;
    @BindView(R.id.lly_bottom)
    LinearLayout llyBottom;

    /**
     * Plate picker; the chosen plate comes back as an ActivityHandler message with what 1200016.
     */
    private InputCarInfoDialog inputDialog;

    /**
     * Read from the "MebVehicleDto" extra; when it is absent, b(Bundle) leaves every field empty
     * and unlocked.
     */
    private MebVehicleDto vehicle;

    private me.jessyan.art.a.a.a_2 appComponent;
    /**
     * Created in buildPresenter and passed to the presenter for every permission request, both
     * from photo taps and from message code 5.
     */
    private RxPermissions rxPermissions;
    private List<Uri> selectedUris;
    private Uri cropUri;
    /**
     * Tells a finished crop which photo it belongs to. It is set by the photo taps before the
     * permission request and read when the UCrop result arrives.
     */
    private boolean isDrivingLicense = true;
    /**
     * Start as the stored image values from vehicle and are replaced by compressed local file
     * paths after an upload. validateInput checks them, and bindCarPlate sends them.
     */
    private String drivingLicensePath = "";
    private String panoramaPath = "";
    /**
     * Paths of the cropped files before compression, resolved from the UCrop output Uri.
     */
    private String drivingLicenseFilePath= "";
    private String panoramaFilePath= "";

    @Override
    public int a(Bundle bundle) {
        return R.layout.activity_bing_car_detail;
    }

    @Override
    public void b(Bundle bundle) {
        titleBar.setListener(this);
        // The handler holds this activity only weakly, so messages the dialog posts later do not
        // keep a closed screen in memory.
        inputDialog = new InputCarInfoDialog(new ActivityHandler(this), this, "");
        inputDialog.builder();
        //获取上个页面传递过来的车辆选择数据
        if (getIntent() != null) {
            vehicle = (MebVehicleDto) getIntent().getSerializableExtra("MebVehicleDto");
        }
        if (EmptyUtils.isNotEmpty(vehicle)) {
            //车牌号
            if (EmptyUtils.isValidString(vehicle.getPlate())) {
                e.a(vehicle.getPlate());
                char[] chars = vehicle.getPlate().toCharArray();
                plate.setText(vehicle.getPlate());
            }
            //车主姓名
            if (EmptyUtils.isValidString(vehicle.getOwenerName())) {
                carOwner.setText(vehicle.getOwenerName());
            }
            //车架号
            if (EmptyUtils.isValidString(vehicle.getVehNo())) {
                frameNumber.setText(vehicle.getVehNo());
            }
            //车牌颜色
            plateColor.setText(PlateUtils.getColorName(vehicle.getPlateColor()));
            // 行驶证影像地址
            drivingLicensePath = vehicle.getDrivingLic();
            // 车辆全景照片
            panoramaPath = vehicle.getPanorama();
            ImageLoader.getInstance().loadImage(this,vehicle.getDrivingLic(),drivingLicensePic);
            ImageLoader.getInstance().loadImage(this,vehicle.getPanorama(),userCarPicture);
            // Status "1" or "2" disables every editable field and hides the bottom bar. "0" or "3"
            // shows the bar with the rejection reason. Any other value, null included, only hides
            // the bar, because equals is called on the literal.
            if ("1".equals(vehicle.getApprovalStatus()) || "2".equals(vehicle.getApprovalStatus())) {
                plateLayout.setEnabled(false);
                carOwner.setEnabled(false);
                frameNumber.setEnabled(false);
                plateColorLayout.setEnabled(false);
                drivingLicensePic.setEnabled(false);
                userCarPicture.setEnabled(false);
                llyBottom.setVisibility(View.GONE);
            } else if ("0".equals(vehicle.getApprovalStatus())||"3".equals(vehicle.getApprovalStatus())) {
                //未通过原因
                if (EmptyUtils.isValidString(vehicle.getReason())) {
                    resultCheck.setText("未通过原因: " + vehicle.getReason());
                } else {
                    resultCheck.setText("未通过原因: ");
                }
                llyBottom.setVisibility(View.VISIBLE);
            } else {
                llyBottom.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public b_2 k() {
        return buildPresenter();
    }

    @Override
    public void i() {
        ResponseDialog.showLoading(this);
    }

    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    public CarAuthenticationPresenter buildPresenter() {
        // rxPermissions is created here too; the click handler and message code 5 use it, so both
        // depend on buildPresenter having run first.
        appComponent = a_2.a(this);
        rxPermissions = new RxPermissions(this);
        return new CarAuthenticationPresenter(appComponent);
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        switch (message.a) {
            // Code 0 closes the screen. Its break sits outside the braces but still ends the case,
            // and code 100 only shows a bind-failure toast.
            case 0: {
               finish();
            }
            break;

            case 100:
                ToastUtils.show("车辆绑定失败");
                break;
            // Code 4 opens the image picker, 6 opens the system Settings screen, and 5 issues the
            // permission request again with the same RxPermissions.
            case 4:
                openImagePicker();
                break;
            case 6:
                a_2.a(this, new Intent(Settings.ACTION_SETTINGS));
                break;
            case 5:
                presenter.requestPermissions(Message.a(this), rxPermissions);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String title) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are dispatched by request code; a crop that ends with
        // UCrop.RESULT_ERROR as its result code is handled in the else-if below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the first selected Uri is used; it goes to UCrop, whose result returns here
                // under UCrop.REQUEST_CROP.
                case RxPhotoTool.REQUEST_SELECT_IMAGE://选择图片
                    selectedUris = Matisse.obtainResult(data);
                    if (EmptyUtils.hasItems(selectedUris)) {
                        e.a("Matisse", "mSelected: " + selectedUris);
                        if (selectedUris.get(0) != null) {
                            RxPhotoTool.initUCrop(this, selectedUris.get(0));
                        } else {
                            e.a("Matisse", "uri: ------------>null");
                        }

                    } else {
                        e.a("Matisse", "mSelected: ------------>null");
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    cropUri = UCrop.getOutput(data);
                    if (cropUri != null) {
                        // isDrivingLicense, left by the last photo tap, picks which path field is
                        // filled and the name marker: "11" for the licence, "12" for the panorama.
                        if(isDrivingLicense){
                            drivingLicenseFilePath= RxPhotoTool.getPathFromUri(this,cropUri);
                            e.a("Matisse1", "UCrop-url: ------01------>" + (drivingLicenseFilePath!=null?drivingLicenseFilePath:"路径为空"));
                            //压缩并且上传行驶证照片
                            compressAndUpload("02"+ RxPhotoTool.fromDateToFormatString(new Date(),"yyMMddHHmmss")+"11"+ c_2.a(this,"userCode"),drivingLicenseFilePath,true);
                        }else {
                            panoramaFilePath=RxPhotoTool.getPathFromUri(this,cropUri);
                            e.a("Matisse1", "UCrop-url: -----01------->" + (panoramaFilePath!=null?panoramaFilePath:"路径为空"));
                            //压缩并且上传车辆全景照片
                            compressAndUpload("02"+ RxPhotoTool.fromDateToFormatString(new Date(),"yyMMddHHmmss")+"12"+ c_2.a(this,"userCode"),panoramaFilePath,false);
                        }

                    } else {
                        e.a("Matisse", "UCrop-uri: ------------>null");
                    }
                    break;
                case UCrop.RESULT_ERROR:
                    UCrop.getError(data);
                    ToastUtils.show("图片裁剪异常,请重新选择");
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            ToastUtils.show("图片裁剪异常,请重新选择");
        }

    }

    @OnClick({R.id.plateLayout, R.id.btSure, R.id.drivingLicensePic, R.id.userCarPicture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.plateLayout://车牌号码
                inputDialog.show();
                break;

            case R.id.btSure:
                // validateInput returns true after showing a toast for the first failed check, so
                // submission stops there.
                if (validateInput(plate.getText().toString())) return;
                // The plate colour is taken from the incoming vehicle, not from the screen. The
                // photo paths are whatever was last stored: the original values or the compressed
                // uploads.
                presenter.bindCarPlate(Message.a(this), plate.getText().toString(), vehicle.getPlateColor(), carOwner.getText().toString(), frameNumber.getText().toString(), drivingLicensePath, panoramaPath);
                break;
            case R.id.drivingLicensePic://上传行驶证照片
                // The flag must be set before the permission request, because the crop result
                // handled later in onActivityResult reads it.
                isDrivingLicense = true;
                presenter.requestPermissions(Message.a(this), rxPermissions);
                break;
            case R.id.userCarPicture://车辆全景照片
                isDrivingLicense = false;
                presenter.requestPermissions(Message.a(this), rxPermissions);
                break;
        }
    }

    private void compressAndUpload(String imgName, String path, boolean drivingLicense) {
        // A null path means the cropped Uri could not be turned into a file path, so nothing is
        // compressed or uploaded.
        if (path == null) {
            ToastUtils.show("图片裁剪异常,请重新选择");
            return;
        }
        // Compression runs after observeOn(io), and the result switches to the main thread to
        // store the path and call the presenter. An exception in either step only shows an
        // upload-failed toast and keeps the previous path.
        Flowable.just(path)
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@io.reactivex.annotations.NonNull String path) throws Exception {
                        // get(path) compresses synchronously, which is why it runs on the io
                        // scheduler; the lambda parameter shadows the outer path with the same
                        // value.
                        return Luban.with(CarBindDetailActivity.this)
                                .load(path)
                                .setImgName(imgName)
                                .get(path);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    public void onCompressed(@io.reactivex.annotations.NonNull File file) throws Exception {
                        e.a("**压缩后图片------->" + file.getAbsolutePath());
                        e.a("**压缩后图片------->" + file.getName());
                        // drivingLicense is the captured argument, not the current
                        // isDrivingLicense, so a photo tap made during compression cannot redirect
                        // this result.
                        if (drivingLicense) {
                            // The stored value becomes the local compressed file path, which
                            // validateInput and bindCarPlate then use.
                            drivingLicensePath = file.getAbsolutePath();
                            //上传行驶证照片
                            presenter.uploadPic(Message.a(CarBindDetailActivity.this), drivingLicensePath);
                        } else {
                            panoramaPath = file.getAbsolutePath();
                           //上传车辆全景照片
                            presenter.uploadPic(Message.a(CarBindDetailActivity.this), panoramaPath);


                        }
                    }

                    @Override
                    public void accept(@io.reactivex.annotations.NonNull File file) throws Exception {
                        onCompressed(file);
                    }
                }, throwable -> ToastUtils.show("图片上传失败"));

    }
    private static class ActivityHandler extends Handler {

        /**
         * Weak so a message that arrives after the activity is collected finds null and is
         * skipped.
         */
        WeakReference activityRef;

        public ActivityHandler(CarBindDetailActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // msg.obj carries the plate string; an empty plate or a collected activity leaves
                // the plate text unchanged.
                case 1200016://选择车牌号
                    if (activityRef == null) {
                        break;
                    }
                    CarBindDetailActivity activity = (CarBindDetailActivity) activityRef.get();
                    if (activity != null) {
                        String mPlate = (String) msg.obj;
                        e.a("选择的车牌号:" + mPlate);
                        if(EmptyUtils.isValidString(mPlate)){
                            activity.plate.setText(mPlate);
                        }
                    }
                    break;

            }
        }
    }


    /**
     * Checks run in order: plate, owner, frame number, then the two photo paths. The first failure
     * shows its toast and returns true; false means everything passed.
     */
    private boolean validateInput(String mPlate) {
        if (StringUtils.isEmpty(mPlate)) {
            ToastUtils.show("车牌号不能为空");
            return true;
        } else {
            // Exactly 7 characters: one CJK ideograph, one Latin letter, then five letters, digits
            // or underscores. For example "京A12345" passes, while "京A1234" (six characters) and
            // "AA12345" fail.
            Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5]{1}[a-zA-Z]{1}[a-zA-Z_0-9]{5}$");
            Matcher matcher = pattern.matcher(mPlate);
            boolean checkPlate = matcher.matches();
            if (!checkPlate) {
                ToastUtils.show("请填写正确的车牌号");
                return true;
            }
        }

        if (StringUtils.isEmpty(carOwner.getText().toString())) {
            ToastUtils.show("请填写车主姓名");
            return true;
        }

        String frameNo = frameNumber.getText().toString();
        if (StringUtils.isEmpty(frameNo)) {
            ToastUtils.show("请填写车架号");
            return true;
        } else {
            // Exactly six ASCII letters or digits. For example "AB1234" passes, while "AB123" and
            // any 17-character value fail.
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{6}$");
            Matcher matcher = pattern.matcher(frameNo);
            boolean frameNoUtils = matcher.matches();
            if (!frameNoUtils) {
                ToastUtils.show("请填写正确的车架号");
                return true;
            }
        }
        if (!EmptyUtils.isValidString(carOwner.getText().toString())) {
            ToastUtils.show("请输入车主姓名");
            return true;
        }
        if (!EmptyUtils.isValidString(frameNumber.getText().toString())) {
            ToastUtils.show("请输入车架号");
            return true;
        }
        // A photo counts as chosen when its path holds either the original stored value or a
        // compressed file path.
        if (!EmptyUtils.isValidString(drivingLicensePath)) {
            ToastUtils.show("请选择行驶证照片");
            return true;
        }
        if (!EmptyUtils.isValidString(panoramaPath)) {
            ToastUtils.show("请选择车辆全景照片");
            return true;
        }
        return false;
    }

    /**
     * Reached from message code 4; the picker opens only when me.jessyan.art.b.d_2.a(this) returns
     * true, otherwise a camera-app prompt is shown.
     */
    private void openImagePicker() {
        if (me.jessyan.art.b.d_2.a(this)) {
            RxPhotoTool.toSelectImage(this);
        } else {
            a_2.a(this, "请确认您安装了相机应用");
        }
    }

}
