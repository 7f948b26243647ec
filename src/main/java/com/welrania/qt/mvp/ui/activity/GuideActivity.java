/*
 * Shows a full-screen, untitled pager of welcome pages with a row of indicator dots beneath it
 * that follows the current page. onCreate sets the window features first, then builds the pager
 * and its adapter, then creates the dots. The activity listens to its own pager, and each page
 * selection goes to selectDot, which enables exactly one dot and disables the rest.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.adapter.WelcomeAdapter;
import com.welrania.qt.mvp.ui.widget.ZoomOutPageTransformer;

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    //持有ViewPager的adapter
    private WelcomeAdapter welcomeAdapter;
    //存放底部小圆点
    private ImageView[] dotViews;
    //圆点容器
    private LinearLayout dotsLayout;
    //圆点布局参数
    private final ViewGroup.LayoutParams dotLayoutParams = new ViewGroup.LayoutParams(ViewGroup
            .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();
        // Runs after initViews because it adds the dots into dotsLayout, which is only looked up
        // there.
        initDots();

    }

    private void initViews() {
        setContentView(R.layout.activity_guide);
        ViewPager vpStartWelcome = findViewById(R.id.vp_start_welcome);
        dotsLayout = findViewById(R.id.dots);
        welcomeAdapter = new WelcomeAdapter(this);
        vpStartWelcome.setAdapter(welcomeAdapter);
        // Passing true draws pages from last to first, which is the drawing order the transformer
        // is applied with while pages scale during a swipe.
        vpStartWelcome.setPageTransformer(true, new ZoomOutPageTransformer());
        vpStartWelcome.addOnPageChangeListener(this);
    }

    //初始化底部小圆点
    private void initDots() {
        //得到图片张数
        int count = 3;
        // Builds every dot disabled and enables only index 0 afterwards, matching the pager's
        // starting page; the enabled flag is what marks a dot as current.
        dotViews = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(dotLayoutParams);
            imageView.setImageResource(R.drawable.app_guide_selector);

            imageView.setEnabled(false);
            // Padding is in pixels, so the gap between neighbouring dots is 20 px and does not
            // scale with screen density.
            imageView.setPadding(10, 5, 10, 5);
            dotViews[i] = imageView;
            dotViews[i].setTag(i);
            dotsLayout.addView(imageView);
        }

        if (dotViews.length > 0) {
            dotViews[0].setEnabled(true);
        }
    }

    //选中position的小圆点
    private void selectDot(int position) {
        // Positions outside 0..dotViews.length-1 are ignored, as is a call made before initDots;
        // with 3 dots, position 3 leaves the current dot unchanged.
        if (position >= 0 && dotViews != null && position <= dotViews.length - 1) {
            for (int i = 0; i < dotViews.length; i++) {
                if (i == position) {
                    dotViews[i].setEnabled(true);
                } else {
                    dotViews[i].setEnabled(false);
                }
            }
        }
    }

    /**
     * onPageScrolled and onPageScrollStateChanged are required by the listener interface and do
     * nothing; only onPageSelected drives the dots.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
