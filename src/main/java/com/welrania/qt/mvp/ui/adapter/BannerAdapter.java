/*
 * Feeds a ViewPager with banner images that repeat without end. getCount reports Integer.MAX_VALUE
 * whenever a list is set. instantiateItem and onBannerClick map each page position onto the list
 * with position % size. With an empty list, each page shows the default drawable. Clicking a
 * banner opens NewsDetailActivity with that banner's code.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.model.entity.NewsListDto;
import com.welrania.qt.mvp.ui.activity.NewsDetailActivity;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;

import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<NewsListDto> banners;
    private Activity activity;

    public BannerAdapter(Context context, List<NewsListDto> banners) {
        super();
        // The context must be an Activity; any other Context fails this cast.
        activity = (Activity) context;
        this.banners = banners;
    }


    /**
     * Empties the current list and then replaces it. A null argument leaves the old list in place
     * but emptied.
     */
    public void setBanners(List<NewsListDto> banners) {
        if (this.banners != null) {
            this.banners.clear();
        }
        if (banners != null) {
            this.banners = banners;
        }
    }

    @Override
    public int getCount() {
        // An empty but non-null list still reports Integer.MAX_VALUE pages, and each shows the
        // default image.
        return banners == null ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by the ImageView itself, which instantiateItem returns.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        //图片集合不为空时加载网络图片，否则显示默认图片
        if (EmptyUtils.hasItems(banners)) {
            // Example: with 3 banners, position 7 maps to index 7 % 3 = 1.
            String carousel = banners.get(position % banners.size()).getPic();
            //使用ImageLoader加载
            ImageLoader.getInstance().loadImage(activity.getApplicationContext(), carousel, R.drawable.bannerone, imageView);
        } else {
            imageView.setImageResource(R.drawable.bannerone);
        }

        //ImageView点击事件
        imageView.setOnClickListener((v) -> {
            onBannerClick(position, v);
        });

        //将ImageView添加到ViewPager
        container.addView(imageView);
        return imageView;
    }

    /*轮播图点击事件*/
    private void onBannerClick(int position, View view) {
        // With no banners, a click does nothing.
        if (EmptyUtils.hasItems(banners)) {
            String code = banners.get(position % banners.size()).getCode();
            activity.startActivity(new Intent(activity, NewsDetailActivity.class).putExtra("code", code));
        }
    }
}
