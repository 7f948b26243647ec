// Stand-in for SmartRefreshLayout's load-more listener (obfuscated name b.a_2, first build).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.h;

public interface a_2 {
    /** onLoadMore */
    void a(h refreshLayout);
}
