// Stand-in for SmartRefreshLayout's refresh-layout interface (obfuscated name a.h, first build).
package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.b.a_2;
import com.scwang.smartrefresh.layout.b.c_2;

public interface h {
    /** sets the refresh listener */
    h b(c_2 listener);

    /** sets the load-more listener */
    h b(a_2 listener);

    /** turns load-more on or off */
    h g(boolean enabled);

    /** ends the refresh */
    h z();

    /** ends the load-more */
    h y();

    ViewGroup getLayout();
}
