package com.fendara.heartoflistening.base;

/**
 * The newer screens' base, which style the status bar through mImmersionBar: the same lifecycle
 * as BaseActivity.
 */
public abstract class BaseActivity2 extends BaseActivity {
}
