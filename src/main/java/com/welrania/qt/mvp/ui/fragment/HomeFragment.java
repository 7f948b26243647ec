/*
 * Builds the home screen: an auto-playing banner pager, a scrolling news line, a weather line, an
 * eight-cell function grid, and two embedded child fragments for parking and a map. a(Bundle) sets
 * up the lists and the grid, then asks the HomeFragmentPresenter cast from d for permissions,
 * weather and news. The results come back to a(Message), which switches on message.a to update the
 * views. createPresenter, reached through c(), also creates the RxPermissions instance, so it must
 * run before a(Bundle). Hiding the fragment pauses the banner, and showing it again restarts the
 * banner and reloads the news.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.ConsultListDto;
import com.welrania.qt.mvp.model.entity.MainMoreTypeBean;
import com.welrania.qt.mvp.model.entity.NewsListDto;
import com.welrania.qt.mvp.model.entity.WeatherBean;
import com.welrania.qt.mvp.presenter.HomeFragmentPresenter;
import com.welrania.qt.mvp.ui.activity.MoveCarServiceActivity;
import com.welrania.qt.mvp.ui.activity.ReportActivity;
import com.welrania.qt.mvp.ui.activity.ShareParkCarActivity;
import com.welrania.qt.mvp.ui.activity.SubscribeListActivity;
import com.welrania.qt.mvp.ui.activity.WebViewActivity;
import com.welrania.qt.mvp.ui.adapter.BannerAdapter;
import com.welrania.qt.mvp.ui.adapter.MainMoreTypeAdapter;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.AutoPlayViewPager;
import com.welrania.qt.mvp.ui.widget.MapContainer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.b.e;
import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.b_2;
import me.jessyan.art.mvp.d_2;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, BaseAdapter.OnItemClickListener, d_2 {

    @BindView(R.id.viewpager)
    AutoPlayViewPager viewpager;
    @BindView(R.id.marqueeView)
    TextView marqueeView;
    @BindView(R.id.linears)
    LinearLayout linears;
    @BindView(R.id.rly_container)
    RelativeLayout rlyContainer;
    @BindView(R.id.car_layout)
    FrameLayout carLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvWeather)
    TextView tvWeather;
    @BindView(R.id.container)
    MapContainer container;
    private BannerAdapter bannerAdapter;
    /**
     * Its size scales the starting banner page when a code-7 message arrives.
     */
    private List<Integer> bannerPositions;//定义集合保存位置信息
    private HomeParkCarFragment parkCarFragment;
    private FragmentTransaction fragmentTransaction;
    private RxPermissions rxPermissions;
    /**
     * Created empty in a(Bundle) and passed to BannerAdapter as its initial list.
     */
    private List<NewsListDto> newsList;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    String[] bannerTexts = {"建设“富强美高”新沧州", "建设城市智慧交通系统", "智慧停车,让沧州更快“静”下来"};

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // Both lists are recreated on every a(Bundle) call. After the grid is built, permissions
        // are requested before the child fragments are added, and weather and both news lists are
        // fetched afterwards.
        bannerPositions = new ArrayList<>();
        newsList = new ArrayList<>();
        container.setScrollView(scrollView);
        initMoreTypes();

        ((HomeFragmentPresenter) d).requestPermissions(Message.a(this), rxPermissions);
        // Adds the parking fragment, and then, inside addParkCarFragment, the map fragment.
        addParkCarFragment();
        ((HomeFragmentPresenter) d).fetchWeather(Message.a(this));
        ((HomeFragmentPresenter) d).fetchNews(Message.a(this));
        ((HomeFragmentPresenter) d).fetchNewsList(Message.a(this));
    }

    /**
     * 首页功能格, 顺序即onItemClick中的position
     */
    private void initMoreTypes() {
        // names and icons are parallel arrays. The loop runs over names.length, so icons needs at
        // least as many entries or the loop throws ArrayIndexOutOfBoundsException.
        String[] names = {"预约车位", "敬请期待", "增值服务", "敬请期待", "敬请期待", "分时停车", "代泊车服务", "违章上报"};
        int[] icons = {R.drawable.ic_more_subscribe, R.drawable.ic_more_none, R.drawable.ic_more_value_added, R.drawable.ic_more_none,
                R.drawable.ic_more_none, R.drawable.ic_more_share, R.drawable.ic_more_valet, R.drawable.ic_more_report};
        List<MainMoreTypeBean> types = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            MainMoreTypeBean type = new MainMoreTypeBean();
            type.name = names[i];
            type.resId = icons[i];
            types.add(type);
        }
        MainMoreTypeAdapter moreTypeAdapter = new MainMoreTypeAdapter() {
        };
        moreTypeAdapter.setData(types);
        moreTypeAdapter.setOnItemClickListener(this);
        RecyclerView grid = new RecyclerView(f_3);
        // Four columns, so the eight cells lay out as two rows of four.
        grid.setLayoutManager(new GridLayoutManager(f_3, 4));
        grid.setAdapter(moreTypeAdapter);
        // The grid is built in code and appended, so each call adds another grid below any already
        // in linears.
        linears.addView(grid);
    }

    private void addParkCarFragment() {
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Looks up an existing child by container id first, so a restored fragment is reused
        // rather than created again.
        parkCarFragment = (HomeParkCarFragment) getChildFragmentManager().findFragmentById(R.id.car_layout);
        if (parkCarFragment == null) {
            parkCarFragment = HomeParkCarFragment.newInstance();
        }
        if (!parkCarFragment.isAdded()) {
            //用fragment.isAdded来判断是否已经添加过了，避免重复添加
            try {
                fragmentTransaction.add(R.id.car_layout, parkCarFragment);
                fragmentTransaction.commit();
            } catch (Exception e) {
                System.out.println("***home add fragment have exception!");
            }
        } else {
            fragmentTransaction.show(parkCarFragment);
        }
        addMapFragment();
    }

    private void addMapFragment() {
        // The map fragment is found by its tag, so it is added to homeBottom only when no fragment
        // with that tag is in the child fragment manager.
        if (getChildFragmentManager().findFragmentByTag("MapPartkFragment") == null) {
            e.a("add new MapPartkFragment");
            MapPartkFragment mapPartkFragment = MapPartkFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.homeBottom, mapPartkFragment, "MapPartkFragment").commit();
        } else {
            e.a("found existing FragmentA, no need to add it again !!");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            e.a("onHiddenChanged停车记录HomeFragment01---隐藏了-->" + hidden);
            // viewpager is null once the binding has been cleared, hence the checks before stop
            // and start.
            if (viewpager != null) {
                viewpager.stop();
            }
        } else {
            e.a("onHiddenChanged停车记录HomeFragment01---显示了-->" + hidden);
            if (viewpager != null) {
                viewpager.start();
            }
            ((HomeFragmentPresenter) d).fetchNews(Message.a(this));
            ((HomeFragmentPresenter) d).fetchNewsList(Message.a(this));
            //重新显示fragment时，刷新车牌号
            if (parkCarFragment != null && parkCarFragment.isVisible()) {
                // The cast picks the refreshView overload that takes an Object; the refresh
                // happens only while the child is visible.
                parkCarFragment.refreshView((Object) null);
            }
        }
    }

    public HomeFragmentPresenter createPresenter() {
        // rxPermissions is assigned only here. Both a(Bundle) and message code 5 pass it to the
        // presenter, so c() has to run before either.
        rxPermissions = new RxPermissions(f_3);
        return new HomeFragmentPresenter(me.jessyan.art.b.a_2.a(f_3));
    }

    @Override
    public b_2 c() {
        return createPresenter();
    }

    @Override
    public void i() {

    }

    @Override
    public void j() {

    }

    @Override
    public void a(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void a(Message message) {
        switch (message.a) {
            case 7://banner图动态变化
                // A new BannerAdapter is built for every code-7 message, starting from newsList
                // and then given the received banners.
                List<NewsListDto> bannerList = (List<NewsListDto>) message.f;
                bannerAdapter = new BannerAdapter(f_3, newsList);
                viewpager.setAdapter(bannerAdapter);
                bannerAdapter.setBanners(bannerList);
                viewpager.setDirection(AutoPlayViewPager.Direction.LEFT);
                // The start page is bannerPositions.size() times 200; with bannerPositions empty,
                // as a(Bundle) leaves it, that is page 0.
                viewpager.setCurrentItem(bannerPositions.size() * 200);
                viewpager.start();
                viewpager.addOnPageChangeListener(this);
                break;
            // Code 5 repeats the permission request with the same RxPermissions instance.
            case 5: //无权限时弹出
                ((HomeFragmentPresenter) d).requestPermissions(Message.a(this), rxPermissions);
                break;
            case 6:    //去设置界面弹出
                // Shows the instruction as a toast through a(String), then opens the system
                // settings screen.
                a("请您设置中权限列表授予该应用的权限");
                me.jessyan.art.b.a_2.a(f_3, new Intent(Settings.ACTION_SETTINGS));
                break;
            case 0:
                //获取网络天气
                WeatherBean weatherBean = (WeatherBean) message.f;
                // The line is the fixed prefix, the weather, a tab, the temperature and a ℃ sign.
                String weather = weatherBean.getWeather();
                String temperature = weatherBean.getTemperature();
                tvWeather.setText("今日沧州:" + weather + "\t温度:" + temperature + "℃");
                break;
            case 2://滚动的消息
                List<ConsultListDto> consultList = (List<ConsultListDto>) message.f;
                // Starts with small_space and follows every item with space, so items "A" and "B"
                // give small_space+"A"+space+"B"+space. An empty list leaves only small_space.
                StringBuilder builder = new StringBuilder();
                builder.append(getString(R.string.small_space));
                for (ConsultListDto consult : consultList) {
                    String content = consult.getContent();
                    builder.append(content);
                    builder.append(getString(R.string.space));
                }
                marqueeView.setText(builder.toString());
                break;
            case 3:
                // Code 3 falls back to the fixed app_news text.
                marqueeView.setText(getString(R.string.app_news));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        // Positions follow the names array in initMoreTypes; the 敬请期待 placeholder cells at 1, 3
        // and 4 hit default and do nothing.
        switch (position) {
            case 0:
                //预约列表
                me.jessyan.art.b.a_2.a(f_3, new Intent(f_3, SubscribeListActivity.class));
                break;
            case 2://增值服务
                Intent intent = new Intent(f_3, WebViewActivity.class);
                intent.putExtra("title", "增值服务");
                // The page address carries the values c_2.a returns for the keys id and userCode
                // as the userid and usercode query parameters.
                intent.putExtra("url", "http://h5.portal.example/h5app/app/views/main/addBusiness.html?userid=" + me.jessyan.art.b.c_2.a(f_3, "id") + "&usercode=" + me.jessyan.art.b.c_2.a(f_3, "userCode"));
                me.jessyan.art.b.a_2.a(f_3, intent);
                break;
            case 5://分时停车
                me.jessyan.art.b.a_2.a(f_3, new Intent(f_3, ShareParkCarActivity.class));
                break;
            case 6://代泊车服务
                me.jessyan.art.b.a_2.a(f_3, new Intent(f_3, MoveCarServiceActivity.class));
                break;
            case 7://违章上报
                me.jessyan.art.b.a_2.a(f_3, new Intent(f_3, ReportActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The page-change callbacks are registered on code-7 messages but take no action.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        e.a("homeFragment---->onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        e.a("homeFragment---->onStop");
    }
}
