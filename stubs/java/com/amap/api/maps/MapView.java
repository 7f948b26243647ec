// Stand-in for AMap's MapView: a plain view that draws its map's lines, markers and own position on a plain ground.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(238, 234, 224));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty in this stub, while AMap's MapView needs this call to create its map; here the map
     * already exists from the constructor.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polyline line : map.polylines) {
            List<LatLng> pts = line.getOptions().getPoints();
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            for (int i = 1; i < pts.size(); i++) {
                float[] a = map.toScreen(pts.get(i - 1));
                float[] b = map.toScreen(pts.get(i));
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        for (Marker m : map.markers) {
            MarkerOptions o = m.getOptions();
            if (o.getPosition() == null || o.getIcon() == null || o.getIcon().getBitmap() == null) {
                continue;
            }
            float[] s = map.toScreen(o.getPosition());
            canvas.drawBitmap(o.getIcon().getBitmap(), s[0] - o.getIcon().getWidth() * o.getAnchorU(),
                    s[1] - o.getIcon().getHeight() * o.getAnchorV(), null);
        }
        if (map.myLocation != null) {
            float[] s = map.toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(Color.rgb(47, 122, 229));
            canvas.drawCircle(s[0], s[1], 8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Handles only a one-finger drag and a tap, while AMap's view also zooms on pinch and
        // double tap; here those gestures fall to the default case.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop;
                if (dragging) {
                    map.drag(ev.getX() - lastX, ev.getY() - lastY, false);
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.drag(ev.getX() - lastX, ev.getY() - lastY, true);
                } else {
                    map.tap(ev.getX(), ev.getY());
                }
                return true;
            default:
                return true;
        }
    }
}
