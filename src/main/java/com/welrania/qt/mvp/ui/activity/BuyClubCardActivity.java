/*
 * Shows a list of club cards that, in this code, gets data only when the c_2 callback a_ runs.
 * createPresenter builds a ClubPresenter and, as a side effect, the ClubCardListAdapter that
 * initData then attaches to the RecyclerView. The activity passes itself to the refresh layout as
 * its c_2 listener; a_ waits 1.5 seconds, then loads demo cards from DemoDataFactory into the
 * adapter and updates the refresh and load-data layouts. Title-bar action 2 closes the screen.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.c_2;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.presenter.ClubPresenter;
import com.welrania.qt.mvp.ui.adapter.ClubCardListAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;

/**
 * 购买俱乐部卡
 */

public class BuyClubCardActivity extends BaseActivity implements c_2, CommonTitleBar.OnTitleBarListener, IView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    h swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * Created in buildPresenter and shared by initData, which attaches it to the list, and by a_,
     * which hands it the card data.
     */
    private ClubCardListAdapter clubCardAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        titlebar.setListener(this);
        // The adapter is set here but created in buildPresenter, so createPresenter must run
        // before initData or the list gets a null adapter.
        a_2.b(recyclerView, new LinearLayoutManager(this));
        // Passes this activity, which implements c_2 and so supplies a_, to the refresh layout.
        swipeRefreshLayout.b(this);
        swipeRefreshLayout.g(false);
        recyclerView.setAdapter(clubCardAdapter);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_buy_club_card;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.a) {
            case 0:

                break;

        }
    }

    public ClubPresenter buildPresenter() {
        // Each call makes a new adapter, so calling buildPresenter again after initData would
        // leave the RecyclerView on the earlier adapter while a_ fills the new one.
        clubCardAdapter = new ClubCardListAdapter(this, false);
        return new ClubPresenter(a_2.a(this));
    }

    // 刷新回调：延时 1.5 秒后填充列表数据
    @Override
    public void a_(final h refreshLayout) {
        // View.postDelayed runs the Runnable on the main thread about 1500 ms later, so the
        // adapter and layouts are touched on the UI thread; refreshLayout is captured by the
        // Runnable, which is why the parameter is final.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list comes from DemoDataFactory rather than the presenter, so every run
                // loads the same demo cards.
                clubCardAdapter.setData(DemoDataFactory.getClubCardsWithInfo());
                refreshLayout.z();
                loadDataLayout.setStatus(11);
                ToastUtils.show(getString(R.string.load_ok));
            }
        }, 1500);
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 is handled; any other title-bar action leaves the screen open.
        switch (action) {
            case 2:
                finish();
                break;
        }
    }
}
