/*
 * Pager adapter for the intro pages: each page pairs an image with the caption at the same index,
 * and only the last page shows a start button. Tapping it opens the login screen and finishes the
 * hosting activity.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.activity.LoginActivity;
import com.welrania.qt.mvp.ui.utils.ClickUtils;

public class WelcomeAdapter extends PagerAdapter {

    /**
     * 图片ID
     */
    private final int imageIds[] = {
            R.drawable.homepage_one,
            R.drawable.homepage_two,
            R.drawable.homepage_three,
    };

    /**
     * 描述信息
     */
    private final String descriptions[] = {
            "智能停车诱导 快速找到车",
            "在线无感支付 驶出自动抬杆",
            "停车记录清晰 消费账单明了",
    };
    private Context context;

    public WelcomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count comes from imageIds, so descriptions needs at least as many entries or
        // instantiateItem throws.
        return imageIds.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.guide_item, null);
        TextView textView = view.findViewById(R.id.tvShow);
        TextView startButton = view.findViewById(R.id.tvBtn);
        ImageView imageView = view.findViewById(R.id.imgBg);
        textView.setText(descriptions[position]);
        imageView.setImageResource(imageIds[position]);
        // With three images only position 2 gets a visible, clickable button; other pages use GONE
        // so the button takes no space.
        if (position == (imageIds.length - 1)) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setOnClickListener(view1 -> onStartClick(view1));
        } else {
            startButton.setVisibility(View.GONE);
        }
        container.addView(view);
        return view;
    }

    private void onStartClick(View view) {
        // Does nothing when ClickUtils.isFastClick returns true; the cast needs the constructor's
        // context to be an Activity.
        if (!ClickUtils.isFastClick()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            ((Activity) context).finish();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough to match a
        // view to its key.
        return view == object;
    }
}
