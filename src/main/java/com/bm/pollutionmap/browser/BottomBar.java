/*
 * Carries the look of a bottom bar as seven ints: a background resource, a height, and resource
 * ids for the normal and selected backward and forward buttons and for a refresh button, so it can
 * be passed between Android components as a Parcelable. The main constructor or the setters fill
 * the fields. writeToParcel flattens them in a fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them back in that same order.
 */
package com.bm.pollutionmap.browser;

import android.os.Parcel;
import android.os.Parcelable;

public class BottomBar implements Parcelable {

	private int mBackgroundRes;
	private int mBottomHeight;
	private int mBackwardNormalButtonRes;
	private int mBackwardSelectedButtonRes;
	private int mForwardNormalButtonRes;
	private int mForwardSelectedButtonRes;
	private int mRefreshButtonRes;

	/**
	 * Constructor of BottomBar
	 * 
	 * @param backgroundRes
	 *            the background resource of the bottom bar
	 * @param bottomHeight
	 *            the height of the bottom bar
	 * @param backwardNormalButtonRes
	 *            the normal resource of the backward button
	 * @param backwardSelectedButtonRes
	 *            the selected resource of the backward button
	 * @param forwardNormalButtonRes
	 *            the normal resource of the forward button
	 * @param forwardSelectedButtonRes
	 *            the selected resource of the forward button
	 * @param refreshButtonRes
	 *            the resource of the refresh button
	 */
	public BottomBar(int backgroundRes, int bottomHeight,
			int backwardNormalButtonRes, int backwardSelectedButtonRes,
			int forwardNormalButtonRes, int forwardSelectedButtonRes,
			int refreshButtonRes) {
		// Stores the ids as given, with no check that they name real resources or that the height
		// is positive.
		mBackgroundRes = backgroundRes;
		mBottomHeight = bottomHeight;
		mBackwardNormalButtonRes = backwardNormalButtonRes;
		mBackwardSelectedButtonRes = backwardSelectedButtonRes;
		mForwardNormalButtonRes = forwardNormalButtonRes;
		mForwardSelectedButtonRes = forwardSelectedButtonRes;
		mRefreshButtonRes = refreshButtonRes;
	}

	public int getBackgroundRes() {
		return mBackgroundRes;
	}

	public void setBackgroundRes(int backgroundRes) {
		mBackgroundRes = backgroundRes;
	}

	public int getBottomHeight() {
		return mBottomHeight;
	}

	public void setBottomHeight(int titleHeight) {
		mBottomHeight = titleHeight;
	}

	public int getBackwardNormalButtonRes() {
		return mBackwardNormalButtonRes;
	}

	public void setBackwardNormalButtonRes(int buttonRes) {
		mBackwardNormalButtonRes = buttonRes;
	}

	public int getBackwardSelectedButtonRes() {
		return mBackwardSelectedButtonRes;
	}

	public void setBackwardSelectedButtonRes(int buttonRes) {
		mBackwardSelectedButtonRes = buttonRes;
	}

	public int getForwardNormalButtonRes() {
		return mForwardNormalButtonRes;
	}

	public void setForwardNormalButtonRes(int buttonRes) {
		mForwardNormalButtonRes = buttonRes;
	}

	public int getForwardSelectedButtonRes() {
		return mForwardSelectedButtonRes;
	}

	public void setForwardSelectedButtonRes(int buttonRes) {
		mForwardSelectedButtonRes = buttonRes;
	}

	public int getRefreshButtonRes() {
		return mRefreshButtonRes;
	}

	public void setRefreshButtonRes(int buttonRes) {
		mRefreshButtonRes = buttonRes;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; since all are ints, a
	 * reordering would not fail but would silently swap values, for example putting the height
	 * into the background resource.
	 */
	public BottomBar(Parcel source) {
		mBackgroundRes = source.readInt();
		mBottomHeight = source.readInt();
		mBackwardNormalButtonRes = source.readInt();
		mBackwardSelectedButtonRes = source.readInt();
		mForwardNormalButtonRes = source.readInt();
		mForwardSelectedButtonRes = source.readInt();
		mRefreshButtonRes = source.readInt();
	}

	@Override
	public int describeContents() {
		// Returns 0 because only ints are written and no file descriptors are involved.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order defines the parcel layout and must stay in step with the Parcel
		// constructor.
		dest.writeInt(mBackgroundRes);
		dest.writeInt(mBottomHeight);
		dest.writeInt(mBackwardNormalButtonRes);
		dest.writeInt(mBackwardSelectedButtonRes);
		dest.writeInt(mForwardNormalButtonRes);
		dest.writeInt(mForwardSelectedButtonRes);
		dest.writeInt(mRefreshButtonRes);
	}

	/**
	 * Android's Parcelable mechanism looks up this static CREATOR field to unparcel instances;
	 * newArray returns an array whose slots are all null.
	 */
	public static Creator<BottomBar> CREATOR = new Creator<BottomBar>() {

		@Override
		public BottomBar createFromParcel(Parcel source) {
			return new BottomBar(source);
		}

		@Override
		public BottomBar[] newArray(int size) {
			return new BottomBar[size];
		}

	};
}
