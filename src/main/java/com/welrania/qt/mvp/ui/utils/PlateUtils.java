/*
 * Maps plate colour codes, which are indexes into NAMES, to names and to a drawn colour mark;
 * every lookup by code goes through indexOf, and each call builds a new mark sized from the view's
 * screen density.
 */
package com.welrania.qt.mvp.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 车牌颜色: the plate colour code the server uses ("0" 蓝, "1" 黄, "2" 黑, "3" 白, "4" 绿 新能源;
 * the same numbers as the plate-type picker of DialogUtils), its name, and a small plate-coloured
 * mark shown beside a plate number.
 */
public class PlateUtils {

    /**
     * NAMES and COLORS are parallel: an entry's code is its index, so a new colour must go into
     * both at the same position.
     */
    static final String[] NAMES = {"蓝色", "黄色", "黑色", "白色", "绿色"};
    private static final int[] COLORS = {Color.rgb(0x1E, 0x5B, 0xC6), Color.rgb(0xF2, 0xC1, 0x1B),
            Color.BLACK, Color.WHITE, Color.rgb(0x3C, 0xB3, 0x71)};

    /**
     * The name of a colour code; an unknown code gives "".
     */
    public static String getColorName(String code) {
        int index = indexOf(code);
        return index < 0 ? "" : NAMES[index];
    }

    /**
     * The code of a colour name; an unknown name gives "".
     */
    public static String getColorCode(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                // The name must match exactly; unlike codes, names are not trimmed.
                return String.valueOf(i);
            }
        }
        return "";
    }

    public static void setPlateIcon(Context context, String code, TextView textView) {
        // Sets all four compound drawables at once, so a top, right or bottom drawable already on
        // the view is removed, and an unknown code clears the left one too.
        textView.setCompoundDrawablesWithIntrinsicBounds(mark(textView, code), null, null, null);
    }

    public static void setPlateIconRight(Context context, String code, TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, mark(textView, code), null);
    }

    public static void setPlateImage(String code, ImageView imageView) {
        imageView.setImageDrawable(mark(imageView, code));
    }

    /**
     * A rounded rectangle in the plate colour with a grey border, so a white plate shows too; an
     * unknown code gives no mark.
     */
    private static GradientDrawable mark(android.view.View view, String code) {
        int index = indexOf(code);
        if (index < 0) {
            return null;
        }
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(COLORS[index]);
        drawable.setStroke((int) density, Color.GRAY);
        drawable.setCornerRadius(2 * density);
        // With density 2 the mark is 40×24 px with a 2 px border and 4 px corners; the explicit
        // size gives the intrinsic bounds that setCompoundDrawablesWithIntrinsicBounds uses.
        drawable.setSize((int) (20 * density), (int) (12 * density));
        return drawable;
    }

    private static int indexOf(String code) {
        if (code == null) {
            return -1;
        }
        for (int i = 0; i < NAMES.length; i++) {
            // Codes compare as exact decimal text after trimming, so " 1" is yellow but "01" or
            // "1.0" is unknown.
            if (String.valueOf(i).equals(code.trim())) {
                return i;
            }
        }
        return -1;
    }
}
