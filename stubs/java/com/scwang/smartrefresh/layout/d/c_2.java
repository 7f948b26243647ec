// Stand-in for SmartRefreshLayout's refresh listener (obfuscated name d.c_2, second build).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h_2;

public interface c_2 {
    /** onRefresh */
    void a(h_2 refreshLayout);
}
