package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the unserved ConvenientBanner library: a tap on the banner page at position.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
