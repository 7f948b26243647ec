/*
 * Shows a verification-code button that, once started, disables itself and counts down once per
 * second, then re-enables with its original label. A java.util.Timer fires on its own thread and
 * only posts message 1 to a Handler. The Handler does all the view updates and owns the countdown
 * state in length. clearTimer stops the timer when the count runs out, when the view is detached
 * or when resetButton is called.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.welrania.qt.R;

import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.art.b.e;

public class CountdownLoginButton extends AppCompatButton {
    /**
     * Milliseconds left. Each tick takes 1000 off, and a finished countdown puts it back to 60000,
     * so a value given to setLength only lasts for the next run.
     */
    private long length = 60 * 1000;
    private String beforeText = "获取验证码";
    private String afterText = "秒";
    private Timer timer;
    private TimerTask timerTask;
    private Context mContext;

    /**
     * Bound to the looper of the thread that constructs the view, so text and enabled-state
     * changes run there and not on the timer thread. With length at 60000 the ticks show 60 down
     * to 0. The tick that shows 0 leaves length at -1000, which ends the countdown about 61
     * seconds after start.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setText("重新获取(" + (length / 1000) + ")");
            length = length - 1000;
            if (length < 0) {
                setEnabled(true);
                setText(beforeText);
                setTextColor(ContextCompat.getColor(mContext, R.color.white));
                clearTimer();
                length = 60 * 1000;
            }
        }
    };

    public CountdownLoginButton(Context context) {
        super(context);
        mContext = context;
        initView();
    }


    public CountdownLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CountdownLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // A non-empty label from XML, trimmed, becomes the text restored after a countdown.
        if (!TextUtils.isEmpty(getText()))
            beforeText = getText().toString().trim();
        setText(beforeText);
    }

    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setBeforeText(String beforeText) {
        this.beforeText = beforeText;
    }

    public void setAfterText(String afterText) {
        this.afterText = afterText;
    }

    /**
     * 开始计时
     */
    public void start() {
        initTimer();
        setEnabled(false);
        setTextColor(ContextCompat.getColor(mContext, R.color.login_sms_no));
        // The first tick comes one second after start, then one every second.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void clearTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 如果关闭Activity，记得销毁Timer
     */
    @Override
    protected void onDetachedFromWindow() {
        clearTimer();
        e.a("倒计时销毁----->onDetachedFromWindow()");
        super.onDetachedFromWindow();
    }

    /**
     * 重置
     */
    public void resetButton() {
        clearTimer();
        setText(beforeText);
        setBeforeText(beforeText);
        setTextColor(ContextCompat.getColor(mContext, R.color.white));
        setEnabled(true);
    }
}
