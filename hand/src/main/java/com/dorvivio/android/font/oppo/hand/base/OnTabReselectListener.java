/*
 * Callback with one no-argument method, onTabReselect, that returns nothing.
 */
package com.dorvivio.android.font.oppo.hand.base;

public interface OnTabReselectListener {
	public void onTabReselect();
}
