// Stand-in for SmartRefreshLayout's refresh listener (obfuscated name b.c_2, first build).
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.h;

public interface c_2 {
    /** onRefresh */
    void a_(h refreshLayout);
}
