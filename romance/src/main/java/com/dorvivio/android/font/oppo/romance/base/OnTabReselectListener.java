package com.dorvivio.android.font.oppo.romance.base;

/**
 * It has a single method, so a lambda can implement it.
 */
public interface OnTabReselectListener {

	/**
	 * Called when the already selected tab is selected again.
	 */
	void onTabReselect();
}
