package com.fendara.heartoflistening.base;

/**
 * The older screens' base: the same lifecycle as BaseActivity.
 */
public abstract class BaseActivity1 extends BaseActivity {
}
