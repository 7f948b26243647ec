// Stand-in for SmartRefreshLayout's refresh-layout interface (kept name).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();

    /** ends the refresh (the first build's name) */
    com.scwang.smartrefresh.layout.a.h z();

    ViewGroup getLayout();
}
