package com.dorvivio.android.font.oppo.romance.base;

import android.view.View;

/**
 * Implementations decide when initView and initData are called.
 */
public interface BaseFragmentInterface {

	/**
	 * Init view
	 */
	void initView(View v);

	/**
	 * Init data
	 */
	void initData();
}
