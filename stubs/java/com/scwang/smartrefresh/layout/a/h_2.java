// Stand-in for SmartRefreshLayout's refresh-layout interface (obfuscated name a.h_2, second build).
package com.scwang.smartrefresh.layout.a;

public interface h_2 {
}
