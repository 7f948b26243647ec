/*
 * Shows a fixed help page of three question-and-answer pairs built from string resources. Each
 * pair gets a blue "Q: " or "A: " prefix, with questions in black and answers in gray. The screen
 * has no presenter, and the title bar's position 2 closes it.
 */
package com.welrania.qt.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.mvp.IPresenter;

public class AutoInfoActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.llyTop)
    LinearLayout llyTop;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;
    @BindView(R.id.tv_info3)
    TextView tvInfo3;
    @BindView(R.id.tv_info4)
    TextView tvInfo4;
    @BindView(R.id.tv_info5)
    TextView tvInfo5;
    @BindView(R.id.tv_info6)
    TextView tvInfo6;

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_auto_info;
    }

    /**
     * Returns null because this screen loads nothing and has no presenter.
     */
    @Override
    public IPresenter k() {
        return null;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // Without this listener, the title-bar taps handled in onClicked would never arrive.
        titleBar.setListener(this);
        // Each span's color applies only to the text appended just before it, so the prefix stays
        // #469FD8 while the question text is black.
        tvInfo.setText(new SpanUtils().append("Q: ").setForegroundColor(Color.parseColor("#469FD8"))
                .append(getString(R.string.user_info)).setForegroundColor(Color.parseColor("#000000")).build());
        // Answers follow the same pattern with "A: " and gray #666666 text; the pairs are
        // tv_info/tv_info2, tv_info3/tv_info4 and tv_info5/tv_info6.
        tvInfo2.setText(new SpanUtils().append("A: ").setForegroundColor(Color.parseColor("#469FD8"))
                .append(getString(R.string.user_info2)).setForegroundColor(Color.parseColor("#666666")).build());
        tvInfo3.setText(new SpanUtils().append("Q: ").setForegroundColor(Color.parseColor("#469FD8"))
                .append(getString(R.string.user_info3)).setForegroundColor(Color.parseColor("#000000")).build());
        tvInfo4.setText(new SpanUtils().append("A: ").setForegroundColor(Color.parseColor("#469FD8"))
                .append(getString(R.string.user_info4)).setForegroundColor(Color.parseColor("#666666")).build());
        tvInfo5.setText(new SpanUtils().append("Q: ").setForegroundColor(Color.parseColor("#469FD8"))
                .append(getString(R.string.user_info5)).setForegroundColor(Color.parseColor("#000000")).build());
        tvInfo6.setText(new SpanUtils().append("A: ").setForegroundColor(Color.parseColor("#469FD8"))
                .append(getString(R.string.user_info6)).setForegroundColor(Color.parseColor("#666666")).build());
    }

    @Override
    public void onClicked(View v, int position, String title) {
        // Only title-bar position 2 closes the screen.
        if (position == 2) {
            finish();
        }
    }
}
