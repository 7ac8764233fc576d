package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for the unserved ConvenientBanner library: creates a Holder for each banner page.
 */
public interface CBViewHolderCreator<T> {

    T createHolder();
}
