/*
 * Runs the real-name authentication screen. At start it asks AuthenticationPresenter to load the
 * user's record, and fillForm applies it when it arrives as message 3. Tapping either ID-card
 * image records which side is targeted in zmSelected and requests permissions. Message 4 then
 * opens the picker, and onActivityResult chains pick, crop, compressAndUpload and a
 * CarAuthenticationPresenter upload. The resulting paths in frontPicPath and sidePicPath are what
 * the submit button sends after validateInput passes. All presenter replies come back through
 * a(Message), keyed by message.a, and most are filtered by the sending presenter class.
 */
package com.welrania.qt.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.AuthenticationDto;
import com.welrania.qt.mvp.presenter.AuthenticationPresenter;
import com.welrania.qt.mvp.presenter.CarAuthenticationPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.PhoneUtils;
import com.welrania.qt.mvp.ui.utils.StringUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.RxPhotoTool;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;
import com.welrania.qt.mvp.ui.widget.luban.Luban;
import com.yalantis.ucrop.UCrop;

import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.d_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;

/**
 * 实名认证
 */

public class AuthenticationActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {
    /**
     * Record delivered under message code 3; only read back through fillForm.
     */
    private AuthenticationDto authDto;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.realNameTxt)
    TextView realNameTxt;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.sexLayout)
    RelativeLayout sexLayout;
    @BindView(R.id.phoneTxt)
    TextView phoneTxt;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.idCardTxt)
    TextView idCardTxt;
    @BindView(R.id.idCard)
    EditText idCard;
    @BindView(R.id.certificatesTxt)
    TextView certificatesTxt;
    @BindView(R.id.img_zm)
    ImageView imgZm;
    @BindView(R.id.zmCertificatesLayout)
    LinearLayout zmCertificatesLayout;
    @BindView(R.id.img_fm)
    ImageView imgFm;
    @BindView(R.id.bt_play)
    SuperButton btPlay;
    /**
     * Created in createPresenter and handed to every permission request, so clicks must not arrive
     * before the presenter is built; cleared in onDestroy.
     */
    private RxPermissions rxPermissions;
    /**
     * Second presenter used only for picture uploads; its a() is called and the field is nulled in
     * onDestroy.
     */
    private CarAuthenticationPresenter carAuthPresenter;
    /**
     * Picker result; only the first Uri is ever cropped.
     */
    private List<Uri> selectedImages;
    /**
     * Set by the crop result and reused by message 1 to show the picture in the tapped slot.
     */
    private Uri cropOutputUri;
    /**
     * 0 means 女 and 1 means 男; it starts at 0, preselects the dialog choice and is what
     * submitAuthentication receives.
     */
    private int sexIndex;
    private String sexCode;
    /**
     * Empty until fillForm copies a stored path or a compression finishes, so validateInput
     * rejects submission while either side has no picture.
     */
    private String frontPicPath = "";
    private String sidePicPath = "";
    /**
     * True targets the front image, false the back. It is set on each image tap and read again
     * when the crop returns and when the upload message arrives.
     */
    private boolean zmSelected = true;
    /**
     * Local path of the cropped file before compression; it is not what gets submitted.
     */
    private String zmPicPath = "";
    private String fmPicPath = "";
    /**
     * Holds only the most recent compression subscription, which onDestroy disposes.
     */
    private Disposable compressDisposable;
    
    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_authentication;
    }

    /**
     * Delegates to createPresenter, which also builds rxPermissions and carAuthPresenter as a side
     * effect.
     */
    @Override
    public IPresenter k() {
        return createPresenter();
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // The record requested here comes back asynchronously, so the form starts blank until
        // message 3 arrives.
        titlebar.setListener(this);
        ((AuthenticationPresenter) presenter).loadAuthentication(Message.a(this));
    }

    public AuthenticationPresenter createPresenter() {
    		rxPermissions = new RxPermissions(this);
    		carAuthPresenter = new CarAuthenticationPresenter(a_2.a(this));
        return new AuthenticationPresenter(a_2.a(this));
    }

    @OnClick({R.id.sexLayout, R.id.img_zm, R.id.img_fm, R.id.bt_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sexLayout:
                // Array order defines the codes: index 0 is 女 and index 1 is 男, matching
                // fillForm's mapping of "0" to 女.
                showSexDialog(new String[]{"女", "男"});
                break;
            case R.id.img_zm:
            		// Must be set before the permission request, because every later step of the
            		// picture flow reads it to choose the slot.
            		zmSelected = true;
            		((AuthenticationPresenter) presenter).requestPermissions(Message.a(this),rxPermissions);
                break;
            case R.id.img_fm:
            		zmSelected = false;
            		((AuthenticationPresenter) presenter).requestPermissions(Message.a(this),rxPermissions);
                break;
            case R.id.bt_play:
            		// validateInput returns true when a check failed and has already shown a
            		// toast, so returning here blocks the submit.
            		if(validateInput()) {
            			return;
            		}
            		((AuthenticationPresenter) presenter).submitAuthentication(Message.a(this, AuthenticationPresenter.class), realName.getText().toString(), 
            		sexIndex, phone.getText().toString(), idCard.getText().toString(), frontPicPath, sidePicPath);
                break;
        }
    }

    @Override
    public void a(Message message) {
        // Codes handled: 0 submit success, 1 upload success, 101 upload failure, 3 loaded record,
        // 4 open picker, 5 ask for permissions again, 6 open system settings; any other code is
        // ignored.
        switch (message.a) {
            case 0:
                // Only a success sent for AuthenticationPresenter closes the screen, after a
                // success toast.
                if(message.a(AuthenticationPresenter.class)) {
                	a("实名认证成功");
                	finish();
                }
                break;
            case 1:
                if(message.a(CarAuthenticationPresenter.class)) {
                		a("图片上传成功");
	                if(zmSelected) {
	                		// Shows the cropped Uri rather than the compressed file, in whichever
	                		// slot zmSelected names when the message arrives.
	                		ImageLoader.getInstance().loadImageUri(this, cropOutputUri, imgZm);
	                }else {
	                		ImageLoader.getInstance().loadImageUri(this, cropOutputUri, imgFm);
	                }
                }
                break;
            case 101:
            		if(message.a(CarAuthenticationPresenter.class)) {
                		a("图片上传失败");
                }
            		break;
            case 3:
	    			// Unchecked cast; a payload of another type throws ClassCastException here.
	    			authDto = (AuthenticationDto)message.f;
	    			fillForm(authDto);
	    			break;
            case 4:
            		openPhotoPicker();
            		break;
            case 5:
            		((AuthenticationPresenter) presenter).requestPermissions(Message.a(this),rxPermissions);
            		break;
            case 6:
            		// Sends the user to general system settings, with a toast explaining that the
            		// app's permissions must be enabled there.
            		Intent intent = new Intent(Settings.ACTION_SETTINGS);
	    			a_2.a(this, intent);
	    			a("请在设置中开启APP相关权限");
            		break;
        }
    }
    
    /**
     * Does nothing for an empty record. Text fields are overwritten only when the stored value is
     * valid, but both picture paths are copied unconditionally. Status "0" or "1" hides submit and
     * disables every input; "2" keeps the form editable and relabels the button; any other status
     * leaves it editable.
     */
    private void fillForm(AuthenticationDto authDto) {
    		if(EmptyUtils.isNotEmpty(authDto)) {
    			if(EmptyUtils.isValidString(authDto.getRealName())) {
    				realName.setText(authDto.getRealName());
    			}
    			if(EmptyUtils.isValidString(authDto.getTel())) {
    				phone.setText(authDto.getTel());
    			}
    			if(EmptyUtils.isValidString(authDto.getIdNum())) {
    				idCard.setText(authDto.getIdNum());
    			}
    			// Stored paths satisfy validateInput, so a resubmission can reuse the server
    			// pictures without uploading new ones.
    			frontPicPath = authDto.getFrontPic();
    			sidePicPath = authDto.getSidePic();
    			ImageLoader.getInstance().loadImage(this, authDto.getFrontPic(), imgZm);
    			ImageLoader.getInstance().loadImage(this, authDto.getSidePic(), imgFm);
    			if(EmptyUtils.isValidString(authDto.getSex())) {
    				// Any valid value other than "0" maps to 男; for example, "1" sets the text 男
    				// and index 1.
    				if("0".equals(authDto.getSex())){
    					sex.setText("女");
    					sexIndex = 0;
    				}else {
    					sex.setText("男");
    					sexIndex = 1;
    				}
    			}
    			if("0".equals(authDto.getAuthenticationStatus())) {
    				btPlay.setVisibility(View.GONE);
    				realName.setEnabled(false);
    				sexLayout.setEnabled(false);
    				phone.setEnabled(false);
    				idCard.setEnabled(false);
    				imgZm.setEnabled(false);
    				imgFm.setEnabled(false);
    			}else if("1".equals(authDto.getAuthenticationStatus())) {
    				btPlay.setVisibility(View.GONE);
    				realName.setEnabled(false);
    				sexLayout.setEnabled(false);
    				phone.setEnabled(false);
    				idCard.setEnabled(false);
    				imgZm.setEnabled(false);
    				imgFm.setEnabled(false);
    			}else if("2".equals(authDto.getAuthenticationStatus())) {
    				//认证失败
    				btPlay.setText("重新认证");
    			}
    		}
    }

	private void openPhotoPicker() {
        // Launches the picker only when d_2.a(this) is true; otherwise a_2.a shows a message
        // asking the user to confirm a camera app is installed.
        if (d_2.a(this)) {
            RxPhotoTool.toSelectImage(AuthenticationActivity.this);
        } else {
            a_2.a(this, "请确认您安装了相机应用");
        }
	}
	 @Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     super.onActivityResult(requestCode, resultCode, data);
     if (resultCode == Activity.RESULT_OK) {
         switch (requestCode) {
             case RxPhotoTool.REQUEST_SELECT_IMAGE://相册获取
                 selectedImages = Matisse.obtainResult(data);
                 if (EmptyUtils.hasItems(selectedImages)) {
                     e.a("Matisse", "mSelected: " + selectedImages);
                     Uri uri = selectedImages.get(0);
                     if (uri != null) {
                     		RxPhotoTool.initUCrop(this, uri);
                     } else {
                         e.a("Matisse", "uri: ------------>null");
                     }
                 } else {
                     e.a("Matisse", "mSelected: ------------>null");
                 }
                 break;
             case UCrop.REQUEST_CROP:
                 cropOutputUri = UCrop.getOutput(data);
                 if (cropOutputUri != null) {
                     if (zmSelected) {
                     	 zmPicPath = RxPhotoTool.getPathFromUri(this, cropOutputUri);
                     	 e.a("Matisse1", "UCrop-url: ------01------>" + (zmPicPath != null ? zmPicPath : "路径为空"));
                    	 // Upload name is "02", then a twelve-digit yyMMddHHmmss timestamp, then
                    	 // "11" for the front ("12" for the back), then the stored userCode value.
                    	 compressAndUpload("02" + RxPhotoTool.fromDateToFormatString(new Date(), "yyMMddHHmmss") + "11" + c_2.a(this, "userCode"),
                     		 zmPicPath, true);
                     } else {
                     	 fmPicPath = RxPhotoTool.getPathFromUri(this, cropOutputUri);
                     	 e.a("Matisse1", "UCrop-url: -----01------->" + (fmPicPath != null ? fmPicPath : "路径为空"));
                    	 compressAndUpload("02" + RxPhotoTool.fromDateToFormatString(new Date(), "yyMMddHHmmss") + "12" + c_2.a(this, "userCode"),
                     		 fmPicPath, false);
                     }
                 } else {
                     e.a("Matisse", "UCrop-uri: ------------>null");
                 }
                 break;
             case UCrop.RESULT_ERROR:
                 UCrop.getError(data);
                 a("图片裁剪异常,请重新选择");
                 break;
         }
     } else if (resultCode == UCrop.RESULT_ERROR) {
         UCrop.getError(data);
         a("图片裁剪异常,请重新选择");
     }
 }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(compressDisposable!=null) {
			compressDisposable.dispose();
			compressDisposable = null;
		}
		if(carAuthPresenter!=null) {
			carAuthPresenter.a();
			carAuthPresenter = null;
		}
		rxPermissions = null;
	}

    // 性别选择
    private void showSexDialog(final String[] sex_values) {
        // The current sexIndex is preselected. A choice updates the label, sexIndex and sexCode,
        // then dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        builder.setSingleChoiceItems(sex_values, sexIndex, (dialog1, which) -> {
            sex.setText(sex_values[which]);
            if (which == 0) {
                sexIndex = 0;
                sexCode = "0";
            } else if (which == 1){
                sexIndex = 1;
                sexCode = "1";
            }
            dialog1.dismiss();
        });

        builder.create().show();
    }
    
    private void compressAndUpload(final String imgName, final String path, final boolean isZm) {
    		// Compression runs on the io scheduler and the result is delivered on the main thread,
    		// because the callback writes fields and starts the upload. A failed compression
    		// is reported to the user with a toast.
    		if (path == null) {
    			a("图片上传失败");
    			return;
    		}
    		compressDisposable = Flowable.just(path)
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String path) throws Exception {
                        return Luban.with(AuthenticationActivity.this)
                                .load(path)
                                .setImgName(imgName)
                                .get(path);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        e.a("**压缩后图片------->" + file.getAbsolutePath());
                        e.a("**压缩后图片------->" + file.getName());
                            // isZm was fixed when this call was made, so the result goes to the
                            // intended field even if zmSelected changes before compression
                            // finishes.
                            if (isZm) {
                            	frontPicPath = file.getAbsolutePath();
                            	carAuthPresenter.uploadPic(Message.a(AuthenticationActivity.this, CarAuthenticationPresenter.class), frontPicPath);
                            } else {
                            		sidePicPath = file.getAbsolutePath();
                            		carAuthPresenter.uploadPic(Message.a(AuthenticationActivity.this, CarAuthenticationPresenter.class), sidePicPath);
                            }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        a("图片上传失败");
                    }
                });
    	}
    
    /**
     * Runs the checks in this order: name present, name all Chinese, phone, sex, ID number
     * present, ID format, front picture, back picture. The first failure shows a toast and returns
     * true; false means every check passed.
     */
    private boolean validateInput() {
    		//非空验证
    		if(StringUtils.isEmpty(realName.getText().toString())) {
    			a("真实姓名不能为空");
    			return true;
    		}
    		//验证中文
    		Pattern p = Pattern.compile("^[\u4e00-\u9fa5]*$");
    		Matcher m = p.matcher(realName.getText().toString());
    		if(!m.find()){
    			a("请输入中文姓名");
        		return true;
    		}
    		if(!PhoneUtils.isPhone(phone.getText().toString())) {
    			a("输入的手机号码有误！");
    			return true;
    		}
    		// The sex label stays empty until the dialog or fillForm sets it.
    		if(StringUtils.isEmpty(sex.getText().toString())) {
    			a("请选择性别");
    			return true;
    		}
    		if(StringUtils.isEmpty(idCard.getText().toString())) {
    			a("身份证号不能为空");
    			return true;
    		}
    		if(!PhoneUtils.isIdCard(idCard.getText().toString())){
    			a("请输入正确的身份证号");
    			return true;
    		}
    		if(StringUtils.isEmpty(frontPicPath)) {
    			a("身份证正面照不能为空");
    			return true;
    		}
    		if(StringUtils.isEmpty(sidePicPath)) {
    			a("身份证反面照不能为空");
    			return true;
    		}
    		return false;
    }

    @Override
    public void onClicked(View v, int position, String title) {
        // Only title-bar position 2 closes the screen; other positions are ignored.
        if(position==2){
            finish();
        }
    }

    @Override
    public void i() {
        // i shows the shared loading dialog and j closes it.
        ResponseDialog.showLoading(this);
    }

    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    /**
     * Every toast on this screen goes through this method.
     */
    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

}
