/*
 * Shows the account screen with avatar, name, wallet balance, plate count and verification status,
 * plus rows that lead to other screens. On view setup it fills the name and avatar from c_2.a
 * lookups and registers itself as the click handler. On every resume, and whenever it is shown
 * again, it asks MePresenter for the service telephone and user info. Replies come back through
 * a(Message), keyed by message.a: code 8 updates the nickname and code 9 refreshes the whole panel
 * through updateMineInfo. Calling customer service runs from the dialog to a permission request
 * and then to code 4, which reads the number back from the dialog. Event-bus handlers tagged NAME,
 * HEAD and hide update the name, the avatar and the red dot.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.EventMsg;
import com.welrania.qt.mvp.model.entity.MemberDto;
import com.welrania.qt.mvp.model.entity.MineDto;
import com.welrania.qt.mvp.presenter.CarManagerPresenter;
import com.welrania.qt.mvp.presenter.MePresenter;
import com.welrania.qt.mvp.ui.activity.ArrearsPayActivity;
import com.welrania.qt.mvp.ui.activity.AuthenticationActivity;
import com.welrania.qt.mvp.ui.activity.CarBerthManagerActivity;
import com.welrania.qt.mvp.ui.activity.CarManagerActivity;
import com.welrania.qt.mvp.ui.activity.ComplainActivity;
import com.welrania.qt.mvp.ui.activity.ConfigActivity;
import com.welrania.qt.mvp.ui.activity.HireRecordActivity;
import com.welrania.qt.mvp.ui.activity.MyOrderActivity;
import com.welrania.qt.mvp.ui.activity.MyWallerActivity;
import com.welrania.qt.mvp.ui.activity.NotificationMsgActivity;
import com.welrania.qt.mvp.ui.activity.ParkingRecordActivity;
import com.welrania.qt.mvp.ui.activity.SubscribeChargeRecordActivity;
import com.welrania.qt.mvp.ui.activity.UserInfoActivity;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.StringUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CircleImageView;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.e;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

import org.simple.eventbus.Subscriber;

// 我的
public class MeFragment extends BaseFragment implements View.OnClickListener, SuperTextView.k, d_2 {

    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.img_config)
    ImageView imgConfig;
    @BindView(R.id.rly_img)
    RelativeLayout rlyImg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.temp_tv01)
    TextView tempTv01;
    @BindView(R.id.lly_wallet)
    RelativeLayout llyWallet;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lly_plate)
    RelativeLayout llyPlate;
    @BindView(R.id.tv_parkcar_num)
    TextView tvParkcarNum;
    @BindView(R.id.lly_parkcar)
    LinearLayout llyParkcar;
    @BindView(R.id.tv_bearth_num)
    TextView tvBearthNum;
    @BindView(R.id.lly_subscribe_bearth)
    LinearLayout llySubscribeBearth;
    @BindView(R.id.tv_charge_num)
    TextView tvChargeNum;
    @BindView(R.id.lly_subscribe_charge)
    LinearLayout llySubscribeCharge;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.lly_share_parkcar)
    LinearLayout llyShareParkcar;
    @BindView(R.id.tv_real_name)
    SuperTextView tvRealName;
    @BindView(R.id.tv_bearth_manager)
    SuperTextView tvBearthManager;
    @BindView(R.id.tv_order_manager)
    SuperTextView tvOrderManager;
    @BindView(R.id.tv_cost_money)
    SuperTextView tvCostMoney;
    @BindView(R.id.tv_suggestion)
    SuperTextView tvSuggestion;
    @BindView(R.id.tv_service_phone)
    SuperTextView tvServicePhone;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.imgRed)
    ImageView imgRed;
    @BindView(R.id.temp_tv02)
    TextView tempTv02;
    @BindView(R.id.temp_img)
    ImageView tempImg;
    @BindView(R.id.temp_img02)
    ImageView tempImg02;
    @BindView(R.id.tv_test)
    TextView tvTest;

    /**
     * Created in a(Bundle), so the permission requests in case 5 of a(Message) and in
     * onCallConfirmClick need that method to have run first.
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the most recently built customer-service dialog; case 4 of a(Message) reads the phone
     * number back out of its textView4, so that case needs showCustomerServiceDialog to have run.
     */
    private AlertDialogCustom dialog;
    private me.jessyan.art.a.a.a_2 repositoryManager;
    private CarManagerPresenter carManagerPresenter;
    private MemberDto memberDto; // 会员信息
    /**
     * Stays null until a case-9 message arrives, so the user-info and wallet screens opened before
     * then receive a null "mineDto" extra.
     */
    private MineDto mineDto; // 这里主要存我的界面的信息
    /**
     * Starts empty, so the dialog shows only the label until updateMineInfo stores a number.
     */
    private String customerPhone = ""; // 客服电话

    @Override
    public b_2 c() {
        // Building the MePresenter also creates carManagerPresenter, so that field is set as a
        // side effect of this call.
        return buildPresenter();
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        e_3.titleBar(rlyImg).statusBarDarkFont(true).init(); // 状态栏
        rxPermissions = new RxPermissions(f_3);
        initListeners();
        //设置用户头像
        String str = c_2.a(getContext(), "userPic");
        ImageLoader.getInstance().loadAvatar(f_3, str, imgUser);
        //设置用户昵称
        String name = c_2.a(getContext(), "nickName");
        userName.setText(name);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MePresenter) d).fetchServiceTelephone(Message.a(this, MePresenter.class));
        ((MePresenter) d).fetchUserInfo(Message.a(this, MePresenter.class));
    }

    public MePresenter buildPresenter() {
        // Both presenters receive the same repositoryManager instance.
        this.repositoryManager = a_2.a(f_3);
        this.carManagerPresenter = new CarManagerPresenter(this.repositoryManager);
        return new MePresenter(this.repositoryManager);
    }

    @Override
    public void i() {
        // i() shows the ResponseDialog loading indicator and j() closes it.
        ResponseDialog.showLoading(f_3);
    }

    @Override
    public void j() {
        ResponseDialog.closeLoading();
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        // message.a selects the reply type; codes 0, 2 and 3 need no action, and codes without a
        // case fall to default and are ignored.
        switch (message.a) {
            case 0:
            case 2:
            case 3:
                break;
            // 呼叫
            case 4:
                // Acts only for messages from MePresenter. With customerPhone "12345" the dialog
                // text is "客服电话:12345", the replace leaves "12345", and that string goes to d_2.a;
                // with no number stored the result is an empty string.
                if (message.a(MePresenter.class)) {
                    TextView tv01 = dialog.getView(R.id.textView4);
                    // The view's text begins with the "客服电话:" label; the dialer gets the number alone.
                    String serviceTelephone = tv01.getText().toString().replace("客服电话:", "");
                    me.jessyan.art.b.d_2.a(f_3, serviceTelephone);
                }
                break;
            // 请求权限
            case 5:
                ((MePresenter) d).requestPermissions(Message.a(this, MePresenter.class), rxPermissions);
                break;
            // 打开系统设置
            case 6:
                // Settings.ACTION_SETTINGS targets the device's main settings screen; the Intent
                // is handed to a_2.a like the other navigation Intents.
                Intent settingIntent = new Intent(Settings.ACTION_SETTINGS);
                a_2.a(f_3, settingIntent);
                break;
            case 100:
                message.a(CarManagerPresenter.class);
                break;
            // 获取会员信息
            case 8:
                if (message.a(MePresenter.class)) {
                    // memberDto is stored even when empty; the nickname is replaced only when both
                    // it and its nickName are non-empty, so a blank name never clears the label.
                    memberDto = (MemberDto) message.f;
                    // 更新信息
                    if (EmptyUtils.isNotEmpty(memberDto) && EmptyUtils.isNotEmpty(memberDto.getNickName())) {
                        userName.setText(memberDto.getNickName());
                    }
                }
                break;
            // 更新我的信息
            case 9:
                mineDto = (MineDto) message.f;
                // An empty MineDto leaves every view as it was; otherwise the whole panel is
                // refreshed.
                if (EmptyUtils.isNotEmpty(mineDto)) {
                    updateMineInfo(mineDto);
                }
                break;
            default:
                break;
        }
    }

    // 更新我的信息
    private void updateMineInfo(MineDto mineDto) {
        // Replaced on every refresh, so a reply with an empty number also empties the stored one,
        // and the next dialog shows the bare label.
        customerPhone = mineDto.getCustomerPhone();

        if (EmptyUtils.isNotEmpty(mineDto.getUserCode())) {
            // A non-empty user code replaces the nickname set in a(Bundle) or by case 8; which
            // text stays depends on which reply arrives last.
            userName.setText(StringUtils.formatUserCode(mineDto.getUserCode()));
        }
        // 设置会员图像
        ImageLoader.getInstance().loadAvatar(f_3, mineDto.getUserPic(), imgUser);
        // 设置钱包金额
        tvMoney.setText(new StringBuffer().append(mineDto.getOveragePrice()).append("元"));
        // 设置车牌数量
        if (EmptyUtils.isNotEmpty(mineDto.vehicleNum)) {
            // Kept in vehicleNum, which otherwise stays at its initial "0"; tvNum is left
            // unchanged when the count is empty.
            vehicleNum = mineDto.vehicleNum;
            tvNum.setText(vehicleNum);
        }
        // 审核状态
        if (EmptyUtils.isNotEmpty(mineDto.getAuthenticationStatus())) {
            // Maps status "0", "1" and "2" to in review, approved and rejected; any other
            // non-empty value leaves the right-hand text as it was.
            if ("0".equals(mineDto.getAuthenticationStatus())) {
                tvRealName.b("审核中");
            } else if ("1".equals(mineDto.getAuthenticationStatus())) {
                tvRealName.b("审核通过");
            } else if ("2".equals(mineDto.getAuthenticationStatus())) {
                tvRealName.b("审核未通过");
            }
        }
    }

    private String vehicleNum = "0"; // 车牌数量

    @Override
    public void onClick(View v) {
        // Each case builds an Intent for the target screen and hands it to a_2.a; IDs without a
        // case fall to default and do nothing.
        switch (v.getId()) {
            //通知
            case R.id.img_news: {
                Intent intent = new Intent(f_3, NotificationMsgActivity.class);
                a_2.a(f_3, intent);
                break;
            }
            //个人信息
            case R.id.img_user: {
                Intent intent = new Intent(f_3, UserInfoActivity.class);
                intent.putExtra("mineDto", mineDto);
                a_2.a(f_3, intent);
                break;
            }
            //配置信息
            case R.id.img_config: {
                a_2.a(f_3, new Intent(f_3, ConfigActivity.class));
                break;
            }
            // 我的钱包
            case R.id.lly_wallet: {
                Intent intent = new Intent(f_3, MyWallerActivity.class);
                intent.putExtra("mineDto", mineDto);
                a_2.a(f_3, intent);

                break;
            }
            //我的车牌
            case R.id.lly_plate: {
                a_2.a(f_3, new Intent(f_3, CarManagerActivity.class));
                break;
            }
            //我的车位
            case R.id.lly_parkcar: {
                a_2.a(f_3, new Intent(f_3, CarBerthManagerActivity.class));
                break;
            }
            //订阅充电
            case R.id.lly_subscribe_charge: {
                a_2.a(f_3, new Intent(f_3, SubscribeChargeRecordActivity.class));
                break;
            }
            //分享车位
            case R.id.lly_share_parkcar: {
                a_2.a(f_3, new Intent(f_3, HireRecordActivity.class));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClickListener(SuperTextView view) {
        switch (view.getId()) {
            //实名认证
            case R.id.tv_real_name: {
                if ("未认证".equals(tvRealName.getRightString())) {
                    Intent intent = new Intent(f_3, AuthenticationActivity.class);
                    a_2.a(f_3, intent);
                } else {
                    Intent intent = new Intent(f_3, AuthenticationActivity.class);
                    a_2.a(f_3, intent);
                }
                break;
            }
            //车位管理
            case R.id.tv_bearth_manager: {
                a_2.a(f_3, new Intent(f_3, ParkingRecordActivity.class));
                break;
            }
            //订单管理
            case R.id.tv_order_manager: {
                a_2.a(f_3, new Intent(f_3, MyOrderActivity.class));
                break;
            }
            //欠费缴纳
            case R.id.tv_cost_money: {
                a_2.a(f_3, new Intent(f_3, ArrearsPayActivity.class));
                break;
            }
            //投诉建议
            case R.id.tv_suggestion: {
                a_2.a(f_3, new Intent(f_3, ComplainActivity.class));
                break;
            }
            //联系客服
            case R.id.tv_service_phone: {
                // 电话联系客服
                showCustomerServiceDialog();
                break;
            }
            default:
                break;
        }
    }

    // 客服问题
    private void showCustomerServiceDialog() {
        // Each call builds a new dialog and replaces the field, so case 4 of a(Message) reads from
        // the most recently shown one.
        dialog = new AlertDialogCustom.Builder(f_3).setContentView(R.layout.dialog_cancle_subscribe_layout).show();
        dialog.setText(R.id.tv_title, "联系客服");
        if (EmptyUtils.isNotEmpty(customerPhone)) {
            // This "客服电话:" prefix must match the one case 4 strips; if the two differ, the label
            // ends up in the string passed to d_2.a.
            dialog.setText(R.id.textView4, "客服电话:" + customerPhone);
        } else {
            dialog.setText(R.id.textView4, "客服电话:");
        }
        dialog.setText(R.id.tv_sure, "确定拨打");
        dialog.setOnClickListener(R.id.tv_sure, view -> onCallConfirmClick(view));
        dialog.setOnClickListener(R.id.tv_cancel, view -> onCallCancelClick(view));
    }

    private void onCallConfirmClick(View view) {
        // Only dismisses and requests the permission; the number is read only when a case-4
        // message comes back.
        dialog.dismiss();
        ((MePresenter) d).requestPermissions(Message.a(this, MePresenter.class), rxPermissions);
    }

    private void onCallCancelClick(View view) {
        dialog.dismiss();
    }

    //更改用户姓名
    @Subscriber(tag = "NAME")
    private void updateUserWithTag(EventMsg eventMsg) {
        // A "NAME" event replaces the displayed name with the event's message; null events are
        // ignored.
        if (eventMsg != null)
            userName.setText(eventMsg.getMessage());
    }

    //更改用户头像
    @Subscriber(tag = "HEAD")
    private void updateUserImgWithTag(EventMsg eventMsg) {
        // A "HEAD" event reloads the avatar from the event's head URI; null events are ignored.
        if (eventMsg != null)
            ImageLoader.getInstance().loadAvatar(f_3, eventMsg.getHeadUri(), imgUser);
    }

    //主要是更改消息的红点展示与取消
    @Subscriber(tag = "hide")
    private void updateRedPoint(EventMsg eventMsg) {
        if (eventMsg != null) {
            e.a("收到更新消息");
            // Only the messages "show" and "hide" change the red dot; any other message leaves its
            // visibility as it is.
            if ("show".equals(eventMsg.getMessage()))
                imgRed.setVisibility(View.VISIBLE);
            else if ("hide".equals(eventMsg.getMessage()))
                imgRed.setVisibility(View.GONE);
        }
    }

    // 设置监听事件
    private void initListeners() {
        // The six SuperTextView rows receive this fragment, which implements SuperTextView.k, and
        // their clicks are handled in onClickListener; the plain views below use onClick.
        tvRealName.a(this);
        tvBearthManager.a(this);
        tvOrderManager.a(this);
        tvCostMoney.a(this);
        tvSuggestion.a(this);
        tvServicePhone.a(this);

        imgNews.setOnClickListener(this);
        imgConfig.setOnClickListener(this);
        imgUser.setOnClickListener(this);
        llyWallet.setOnClickListener(this);
        llyPlate.setOnClickListener(this);
        llyParkcar.setOnClickListener(this);
        llySubscribeBearth.setOnClickListener(this);
        llySubscribeCharge.setOnClickListener(this);
        llyShareParkcar.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        e.a("onHiddenChanged停车记录MeFragment03----->" + hidden);
        // A fragment shown again through hide/show does not get onResume, so user info is
        // refetched here whenever hidden becomes false.
        if (!hidden)
            ((MePresenter) d).fetchUserInfo(Message.a(this, MePresenter.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking for null and then clearing the field keeps a() from running twice on the same
        // presenter.
        if (this.carManagerPresenter != null) {
            this.carManagerPresenter.a();
            this.carManagerPresenter = null;
        }
    }

}
