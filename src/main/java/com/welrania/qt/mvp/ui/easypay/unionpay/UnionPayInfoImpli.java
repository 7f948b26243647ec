/*
 * Parcelable UnionPay params, a mode plus a transaction number, so they can travel in an intent
 * extra to UnionPayAssistActivity.
 */
package com.welrania.qt.mvp.ui.easypay.unionpay;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrania.qt.mvp.ui.easypay.base.PayParams;

public class UnionPayInfoImpli implements Parcelable, PayParams {

	private Mode mode;

	private String transactionNumber;

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The mode is written as its ordinal, with -1 standing for null; the second Mode constant
		// would be written as 1.
		dest.writeInt(this.mode == null ? -1 : this.mode.ordinal());
		dest.writeString(this.transactionNumber);
	}

	public UnionPayInfoImpli() {
	}

	protected UnionPayInfoImpli(Parcel in) {
		// Reads must follow the write order, an int and then a string; the ordinal indexes
		// Mode.values(), so both sides need the same Mode declaration order.
		int tmpMode = in.readInt();
		this.mode = tmpMode == -1 ? null : Mode.values()[tmpMode];
		this.transactionNumber = in.readString();
	}

	public static final Parcelable.Creator<UnionPayInfoImpli> CREATOR = new Parcelable.Creator<UnionPayInfoImpli>() {
		@Override
		public UnionPayInfoImpli createFromParcel(Parcel source) {
			return new UnionPayInfoImpli(source);
		}

		@Override
		public UnionPayInfoImpli[] newArray(int size) {
			return new UnionPayInfoImpli[size];
		}
	};
}
