/*
 * Collects the details for a card purchase before the order is placed: the owner name, a bound
 * vehicle chosen in CarManagerActivity, and a start date picked in DatePickerFragment. The card
 * comes from the "item" extra, and the start date shows today until one is picked. Picking a date
 * stores its yyyyMMdd value and sends it to QueryViolationsPresenter.checkCardTime. A reply with
 * msg.a 1 shows a conflict dialog, and cancelling that dialog clears the date. The confirm button
 * validates the input, then shows a dialog with the coverage range and the computed expiry; its
 * sure button opens BuyCardOrderActivity with the gathered values.
 */
package com.welrania.qt.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.CardDto;
import com.welrania.qt.mvp.model.entity.MebVehicleDto;
import com.welrania.qt.mvp.model.event.FinishActMsg;
import com.welrania.qt.mvp.presenter.CarManagerPresenter;
import com.welrania.qt.mvp.presenter.QueryViolationsPresenter;
import com.welrania.qt.mvp.ui.fragment.DatePickerFragment;
import com.welrania.qt.mvp.ui.fragment.DualStringCallback;
import com.welrania.qt.mvp.ui.utils.DateUtils;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;

import org.simple.eventbus.Subscriber;

/**购卡页面
 */
public class BuyCardSelectActivity extends BaseActivity implements DualStringCallback, CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.sexLayout)
    RelativeLayout sexLayout;
    @BindView(R.id.tv_bind_car)
    TextView tvBindCar;
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.tv_valid)
    TextView tvValid;
    @BindView(R.id.rlyTime)
    RelativeLayout rlyTime;
    @BindView(R.id.superButton)
    SuperButton superButton;
    @BindView(R.id.lly_bottom)
    LinearLayout llyBottom;

    private CardDto cardDto;
    private String[] plateNumbers;
    private String[] plateColors;
    /**
     * The plate colour sent with the date check and the order. It starts as "0" and is replaced by
     * the first vehicle's colour from a CarManagerPresenter reply or by the colour returned from
     * CarManagerActivity.
     */
    private String plateColor="0";
    /**
     * A second presenter kept next to mPresenter; it is built in buildPresenter and destroyed in
     * onDestroy.
     */
    private CarManagerPresenter carManagerPresenter;
    private AlertDialogCustom timeDialog;
    private AlertDialogCustom rangeDialog;

    /**
     * The picked start date in yyyyMMdd form, or null when none has been picked or the conflict
     * dialog was cancelled; showExpireTime counts from the current date while it is null.
     */
    private String selectedDate=null;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_buy_card_select;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            cardDto = (CardDto) getIntent().getSerializableExtra("item");
        }
        // Shows today in yyyy-MM-dd while selectedDate stays null, so until a date is picked the
        // expiry is counted from the current date.
        tvValid.setText(DateUtils.formatDate(new Date(),"yyyy-MM-dd"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.a) {
            case 0: {
                if (msg.a(CarManagerPresenter.class)) {
                    List<MebVehicleDto> vehicles= (List<MebVehicleDto>) msg.f;
                    // The first vehicle becomes the default choice; its colour is taken only if
                    // its plate passes the check.
                    if (EmptyUtils.isValidString(vehicles.get(0).getPlate())) {
                        tvBindCar.setText(vehicles.get(0).getPlate());
                        plateColor=vehicles.get(0).getPlateColor();
                    }
                    // Both arrays are sized to the whole list, so a vehicle without a valid plate
                    // leaves null at its index and later indexes still match the list.
                    plateNumbers= new String[vehicles.size()];
                    plateColors= new String[vehicles.size()];
                    for (int i = 0; i < vehicles.size(); i++) {
                        if (EmptyUtils.isValidString(vehicles.get(i).getPlate())) {
                            plateNumbers[i]=vehicles.get(i).getPlate();
                            plateColors[i]=vehicles.get(i).getPlateColor();
                        }
                    }
                }
                break;
            }
            //显示时间冲突
            case 1: {
                // A conflict does not undo the choice; the date is cleared only if the user
                // cancels in the dialog.
                showTimeConflictDialog();
                break;
            }
        }
    }

    /**
     * 时间提示
     */
    private void showTimeConflictDialog(){
        timeDialog = new AlertDialogCustom.Builder(this)
                .setContentView(R.layout.dialog_cancle_subscribe_layout)
                .show();
        timeDialog.setText(R.id.tv_title,"生效时间须知");
        timeDialog.setText(R.id.textView4,"您本次选择的生效时间和其他的时间有冲突,确定用此时间做为生效时间吗?");
        timeDialog.setText(R.id.tv_sure,"确定");
        timeDialog.setOnClickListener(R.id.tv_sure,(v)->onTimeDialogSure(v));
        timeDialog.setOnClickListener(R.id.tv_cancel,(v) -> onTimeDialogCancel(v));
    }

    /**
     * Confirming keeps selectedDate and the shown date as they were picked.
     */
    private void onTimeDialogSure(View v){
        timeDialog.dismiss();
    }
    private void onTimeDialogCancel(View v){
        // With the text cleared, the confirm button asks for a start date again.
        selectedDate=null;
        tvValid.setText("");
        timeDialog.dismiss();
    }


    @OnClick({R.id.sexLayout, R.id.superButton,R.id.rlyTime})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.sexLayout:
                Intent intent = new Intent(this, CarManagerActivity.class);
                intent.putExtra("buyCardFlag",1);
                // Request code 100 pairs with onActivityResult, which also needs result code 100.
                startActivityForResult(intent,100);
                break;
            case R.id.superButton:
                // validateInput returns true when something is missing, so true means stop here.
                if (validateInput()) {
                    return;
                }
                // The date is empty after a cancelled conflict, because onTimeDialogCancel clears
                // it.
                if (!EmptyUtils.isValidString(tvValid.getText().toString())) {
                    showMessage("请选择生效时间");
                    return;
                }
                //弹出 确认框
                showRangeDialog(cardDto);
                break;
            case R.id.rlyTime:
                // Name and vehicle are checked before the picker opens, because onResult sends the
                // plate shown in tvBindCar with the date check.
                if (validateInput()) {
                    return;
                }
                DatePickerFragment datePickerFragment = DatePickerFragment.newInstanceWithFlag(true);
                datePickerFragment.show(getSupportFragmentManager(), "date_picker");
                break;
        }
    }

    /**
     * 验证输入
     * @return
     */
    private boolean validateInput() {
        // The owner name is checked before the vehicle, and only the first missing item is
        // reported.
        if (!EmptyUtils.isValidString(etName.getText().toString())) {
            showMessage("请输入车主姓名");
            return true;
        }
        if (!EmptyUtils.isValidString(tvBindCar.getText().toString())) {
            showMessage("请先选择绑定车辆");
            return true;
        }
        return false;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100; the returned plate and colour replace any set from the vehicle
        // list.
        if (requestCode==100 && resultCode==100) {
            if (data!=null) {
                tvBindCar.setText(data.getStringExtra("plate"));
                plateColor=data.getStringExtra("plateColor");
            }
        }
    }

    @Override
    public void onResult(String s, String s1) {
        //s1--显示时间 s--查询参数
        selectedDate=s;
        // s is kept for showExpireTime, which parses it as yyyyMMdd; the check sends the plate
        // currently shown and the current plateColor.
        tvValid.setText(s1);
        ((QueryViolationsPresenter) mPresenter).checkCardTime(Message.a(this, QueryViolationsPresenter.class),cardDto,tvBindCar.getText().toString(),plateColor,s);
    }

    public QueryViolationsPresenter buildPresenter() {
        // Built with the same a_2.a(this) argument as the returned presenter but kept in its own
        // field, which onDestroy releases.
        carManagerPresenter = new CarManagerPresenter(a_2.a(this));
        return new QueryViolationsPresenter(a_2.a(this));
    }
    /**
     * 支付完成  关闭所有 购卡界面
     * @param msg
     */
    @Subscriber(tag = "pay_finish")
    private void finishAct(FinishActMsg msg){
        // Any non-null event with this tag closes this screen as well as BuyCardOrderActivity.
        if (msg!=null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset mean the presenter is destroyed at most once.
        if (carManagerPresenter!=null) {
            carManagerPresenter.onDestroy();
            carManagerPresenter=null;
        }
    }

    /**
     * 显示覆盖范围
     * @param dto
     */
    private void showRangeDialog(CardDto dto){
        rangeDialog = new AlertDialogCustom.Builder(this)
                .setContentView(R.layout.dialog_look_range_sure_layout)
                .show();
        TextView tvInfo = (TextView) rangeDialog.getView(R.id.tv_info);
        TextView tvEndTime = (TextView) rangeDialog.getView(R.id.tv_end_time);

        // The card type picks the length in months: "1" gives 1, "2" gives 3, "3" gives 6 and "4"
        // gives 12. Any other type leaves both text views as the layout has them.
        if ("1".equals(dto.getType())) {
            showExpireTime(tvInfo,tvEndTime,1);

        }else if ("2".equals(dto.getType())) {
            showExpireTime(tvInfo,tvEndTime,3);

        }else if ("3".equals(dto.getType())) {
            showExpireTime(tvInfo,tvEndTime,6);

        }else if ("4".equals(dto.getType())) {
            showExpireTime(tvInfo,tvEndTime,12);

        }

        rangeDialog.setText(R.id.tv_range,dto.getRange());
        rangeDialog.setOnClickListener(R.id.img_dismiss, v -> dismissRangeDialog(v));
        // The same dto is handed to the order screen, so the order shows the card that was
        // confirmed here.
        rangeDialog.setOnClickListener(R.id.tv_sure, v -> goToOrder(dto, v));
    }
    private void dismissRangeDialog(View v) {
        rangeDialog.dismiss();
    }
    private void goToOrder(CardDto dto, View v) {
        rangeDialog.dismiss();
        // These extra keys must match those read in BuyCardOrderActivity.initData. "time" carries
        // the displayed date text, not selectedDate.
        Intent intent = new Intent(this, BuyCardOrderActivity.class);
        intent.putExtra("item", dto);
        intent.putExtra("car",tvBindCar.getText().toString());
        intent.putExtra("time",tvValid.getText().toString());
        intent.putExtra("plateColor",plateColor);
        intent.putExtra("owenerName",etName.getText().toString());
        startActivity(intent);
    }

    private void showExpireTime(TextView tvInfo,TextView tvEndTime,int month){
        // The start date shown is tvValid's text exactly as displayed.
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append("生效时间:").setForegroundColor(Color.parseColor("#999999"))
                .append(tvValid.getText().toString()).setForegroundColor(Color.parseColor("#469FD8"))
                .create();

        tvInfo.setText(stringBuilder);
        //到期时间
        if (EmptyUtils.isValidString(selectedDate)) {
            Date date = DateUtils.parseDate(selectedDate, "yyyyMMdd");
            // The value given is in months: type 2 with start 20240105 gives 2024-04-05.
            Date date1 = DateUtils.addCalendarField(date, Calendar.MONTH, month);
            String s = DateUtils.formatDate(date1, "yyyy-MM-dd");
            SpannableStringBuilder stringBuilder1 = new SpanUtils()
                    .append("到期时间:").setForegroundColor(Color.parseColor("#999999"))
                    .append(s).setForegroundColor(Color.parseColor("#469FD8"))
                    .create();

            tvEndTime.setText(stringBuilder1);
        }else {
            // Used when no date is picked or it was cleared; for example, a type "4" card shows
            // the current date plus 12 months in yyyy-MM-dd.
            SpannableStringBuilder stringBuilder1 = new SpanUtils()
                    .append("到期时间:").setForegroundColor(Color.parseColor("#999999"))
                    .append(DateUtils.formatDate(DateUtils.addCalendarField(new Date(), Calendar.MONTH, month),"yyyy-MM-dd")).setForegroundColor(Color.parseColor("#469FD8"))
                    .create();

            tvEndTime.setText(stringBuilder1);
        }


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
    public void onClicked(View v, int action, String extra) {
        // Only title-bar action 2 closes the screen.
        if (action == 2) {
            finish();
        }
    }
}
