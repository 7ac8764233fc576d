package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the unserved SmartRefreshLayout 1.x library: the layout handed to the refresh and
 * load-more listeners (the app calls nothing on it).
 */
public interface RefreshLayout {
}
