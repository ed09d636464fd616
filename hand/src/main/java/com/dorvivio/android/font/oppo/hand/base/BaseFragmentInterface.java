/*
 * Declares two setup hooks for fragments: initView takes the root view, and initData takes
 * nothing.
 */
package com.dorvivio.android.font.oppo.hand.base;

import android.view.View;

public interface BaseFragmentInterface {

	public void initView(View view);

	public void initData();

}
