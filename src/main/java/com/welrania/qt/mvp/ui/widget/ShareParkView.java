/*
 * A frame view that inflates the temp_content layout as its only child and keeps references to
 * that layout's text and image children. Callers fill the view through the setters, which write
 * text, an image resource or visibility straight into those children. A tap on the
 * appCompatImageView2 image reaches onClick and is forwarded to the LocListener registered through
 * setLocListener. An ApplyListener can also be stored, but nothing shown here calls it.
 */
package com.welrania.qt.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrania.cangzhou.R;

public class ShareParkView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private TextView tv1;
    private TextView tvAdress;
    private TextView tvDistance;
    private TextView tvEmpty;
    private TextView tvAll;
    private TextView tvChongD;
    private ImageView imgShow;
    private ImageView appCompatImageView2;
    /**
     * Constructor for creating the view in code: it has no attributes, and it runs the same init
     * as the XML constructors.
     */
    public ShareParkView(Context context) {
        super(context, null);
        mContext = context;
        init();
    }

    public ApplyListener applyListener;

    private void init() {
        // The layout is inflated with a null parent, so its root layout params are not applied.
        // addView then attaches it with this frame's default params.
        View   view = LayoutInflater.from(mContext).inflate(R.layout.temp_content, null);
        tv1 = view.findViewById(R.id.tv1);
        tvAdress = view.findViewById(R.id.tvAdress);
        tvDistance = view.findViewById(R.id.tvDistance);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        tvAll = view.findViewById(R.id.tvAll);
        tvChongD = view.findViewById(R.id.tvChongD);
        imgShow = view.findViewById(R.id.imgShow);
        appCompatImageView2 = view.findViewById(R.id.appCompatImageView2);
        // Only this image has a click handler. The other children get no click handling here.
        appCompatImageView2.setOnClickListener(this);
        addView(view);
    }

    public void setTv1(CharSequence tv) {
        tv1.setText(tv);
    }

    public void setTvAdress(CharSequence tv) {
        tvAdress.setText(tv);
    }

    public void setTvDistance(CharSequence tv) {
        tvDistance.setText(tv);
    }

    public void setTvEmpty(CharSequence tvEmpty) {
        this.tvEmpty.setText(tvEmpty);
    }

    public void setTvAll(CharSequence tvAll) {
        this.tvAll.setText(tvAll);
    }

    public void setLocListener(LocListener locListener) {
        this.locListener = locListener;
    }

    public void setImg1(int res) {
        imgShow.setImageResource(res);
    }

    /**
     * This only makes tvChongD visible. No method shown here hides it again.
     */
    public void setShow() {
        tvChongD.setVisibility(VISIBLE);
    }

    public interface ApplyListener {
        void userApply(String dec);
    }

    public void setApplyListener(ApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    @Override
    public void onClick(View v) {
        // The id check limits the shared handler to the location image, because this view is the
        // click listener for that image alone.
        if (v.getId() == R.id.appCompatImageView2) {
            locListener.userLoc();
        }
    }

    public interface LocListener {
        void userLoc();
    }

    public LocListener locListener;

    public ShareParkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML constructor. The two-argument form delegates here with a zero default style, and
     * each path calls init exactly once.
     */
    public ShareParkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }
}
