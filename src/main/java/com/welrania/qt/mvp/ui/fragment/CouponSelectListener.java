/*
 * Reports the coupon chosen in a picker and its position.
 */
package com.welrania.qt.mvp.ui.fragment;

import com.welrania.qt.mvp.model.entity.UserCouponDto;

public interface CouponSelectListener {
    void onCouponSelected(UserCouponDto coupon, int position);
}
