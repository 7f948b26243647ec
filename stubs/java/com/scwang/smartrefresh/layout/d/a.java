// Stand-in for SmartRefreshLayout's load-more listener (obfuscated name d.a, second build).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h_2;

public interface a {
    /** onLoadMore */
    void b(h_2 refreshLayout);
}
