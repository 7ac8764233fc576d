package com.tm.huashu18.base;

/**
 * Screen that hosts fragments (getSupportFragmentManager); everything else is BaseActivity's.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
