/*
 * Null and emptiness checks for objects, collections and strings.
 */
package com.welrania.qt.mvp.ui.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public class EmptyUtils {

    /**
     * 不为 null; 字符串, 集合和 Map 还须有内容
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map) obj).isEmpty();
        }
        // Any other non-null object counts as not empty; for strings, " " counts as not empty
        // here.
        return true;
    }

    public static boolean hasItems(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    /**
     * 有可显示的内容: 不为 null 且去掉首尾空白后不为空
     */
    public static boolean isValidString(String str) {
        // " " fails here but passes isNonEmptyString.
        return str != null && str.trim().length() > 0;
    }

    public static boolean isNonEmptyString(String str) {
        // Only null and "" fail; whitespace counts as content.
        return str != null && str.length() > 0;
    }
}
