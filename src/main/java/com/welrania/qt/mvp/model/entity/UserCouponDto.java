/*
 * Describes one coupon and implements Parcelable, so coupons, including the list in BoPkinPreDto,
 * can pass between Android components. The parcel carries the five strings and then the check
 * flag, in one fixed order.
 */
package com.welrania.qt.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户的优惠券; isCheck 为选择优惠券时的勾选状态
 */
public class UserCouponDto implements Parcelable {
    private String couponCode;
    private String couponType;
    private String couponFee;
    private String rangeName;
    private String invalidTime;
    /**
     * Public and also reachable through isCheck() and setCheck(); both paths change the same
     * field, which is carried through parcels along with the server data.
     */
    public boolean isCheck;

    public UserCouponDto() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field
     * without changing both sides shifts every later read onto the wrong value.
     */
    protected UserCouponDto(Parcel in) {
        couponCode = in.readString();
        couponType = in.readString();
        couponFee = in.readString();
        rangeName = in.readString();
        invalidTime = in.readString();
        // The flag travels as one byte: any non-zero byte restores true, and 0 restores false.
        isCheck = in.readByte() != 0;
    }

    /**
     * Required by Parcelable: Android uses this static field to rebuild single coupons and coupon
     * arrays from a parcel.
     */
    public static final Creator<UserCouponDto> CREATOR = new Creator<UserCouponDto>() {
        @Override
        public UserCouponDto createFromParcel(Parcel in) {
            return new UserCouponDto(in);
        }

        @Override
        public UserCouponDto[] newArray(int size) {
            return new UserCouponDto[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponCode);
        dest.writeString(couponType);
        dest.writeString(couponFee);
        dest.writeString(rangeName);
        dest.writeString(invalidTime);
        // Writes 1 for true and 0 for false, matching the read in the parcel constructor.
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public String getRangeName() {
        return rangeName;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
