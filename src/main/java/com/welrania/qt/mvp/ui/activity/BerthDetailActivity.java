/*
 * Shows one berth's details from values passed in the launching Intent: address, free and total
 * counts, a fill circle, distance and description. b() reads the extras into fields and fills the
 * bound views. One button hands endPoint to NavigationUtil; the other posts a route event and
 * closes the screen. k() builds a MapPresenter, and a(Message) ignores all messages.
 */
package com.welrania.qt.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.BerthDto;
import com.welrania.qt.mvp.model.event.RouteEventMsg;
import com.welrania.qt.mvp.presenter.MapPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.SpanUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CircleProgressView;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.map.NavigationUtil;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import org.simple.eventbus.EventBus;

public class BerthDetailActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener, IView {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.circle_progress_normal)
    CircleProgressView circleProgressNormal;
    @BindView(R.id.rlyCircle)
    RelativeLayout rlyCircle;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tempRly)
    RelativeLayout tempRly;
    @BindView(R.id.btnRoad)
    TextView btnRoad;
    @BindView(R.id.btnNavigation)
    TextView btnNavigation;
    @BindView(R.id.tvEmptyNum)
    TextView tvEmptyNum;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.roadRule)
    TextView roadRule;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;


    /**
     * Set only from the "berthDto" extra in b(). If the Intent lacks that extra it stays null, and
     * every view update in b() except the distance line is skipped.
     */
    private BerthDto berthDto;

    @Override
    public void i() {
    }

    @Override
    public void j() {
    }

    @Override
    public IPresenter k() {
        // Builds a new MapPresenter on each call.
        return createPresenter();
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_berth_detil;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        titleBar.setListener(this);
        if (getIntent() != null) {
            berthDto = (BerthDto) getIntent().getSerializableExtra("berthDto");
            startPoint = getIntent().getParcelableExtra("mLatLonPoint");
            endPoint = getIntent().getParcelableExtra("endLatLonPoint");
        }

        if (EmptyUtils.isNotEmpty(berthDto)) {
            if (EmptyUtils.isNotEmpty(berthDto.getAddress())) {
                tvAdress.setText(berthDto.getAddress());
            } else {
                tvAdress.setText("\u5730\u5740\u83b7\u53d6\u5931\u8d25");
            }
            if (EmptyUtils.isNotEmpty(berthDto.getBerthEmptyNum())) {
                // The trailing slash lets tvEmptyNum and tvTotal read together as free/total, e.g.
                // "3/" beside "12".
                tvEmptyNum.setText(berthDto.getBerthEmptyNum() + "/");
            }
            if (EmptyUtils.isNotEmpty(berthDto.getBerthTotalNum())) {
                tvTotal.setText(berthDto.getBerthTotalNum());
            }
            try {
                double emptyNum = Double.parseDouble(berthDto.getBerthEmptyNum());
                double total = Double.parseDouble(berthDto.getBerthTotalNum());
                // Percentage of free berths, truncated: 3 free of 12 gives 3/12*100 = 25. A total
                // of 0 gives Infinity (or NaN when both are 0), which the int cast turns into
                // Integer.MAX_VALUE (or 0).
                int pro = (int) (emptyNum / total * 100);
                circleProgressNormal.setProgress(pro);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (EmptyUtils.isNotEmpty(berthDto.getDescription())) {
                roadRule.setText(berthDto.getDescription());
            }
        }
        try {
            // Runs even when berthDto is null. The resulting exception is caught below, and
            // tvDistance keeps its layout text.
            tvDistance.setText(new SpanUtils().append("\u91cc\u7a0b: ").append(berthDto.getDistance()).setForegroundColor(Color.parseColor("#469FD8")).create());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MapPresenter createPresenter() {
        return new MapPresenter(a_2.a(this));
    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        int what = message.a;
        switch (what) {
            default:
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2) {
            // Only title-bar action 2 closes the screen; other actions do nothing.
            finish();
        }
    }

    @OnClick({R.id.btnNavigation, R.id.btnRoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNavigation:
                // endPoint comes straight from the "endLatLonPoint" extra and is null if that
                // extra was absent.
                NavigationUtil.startOtherMap(BerthDetailActivity.this, endPoint);
                break;
            case R.id.btnRoad:
                // Posted on the default bus under the "user_route" tag before finish(), so only
                // subscribers registered for that tag receive it.
                EventBus.getDefault().post(new RouteEventMsg(""), "user_route");
                finish();
                break;
        }
    }
}
