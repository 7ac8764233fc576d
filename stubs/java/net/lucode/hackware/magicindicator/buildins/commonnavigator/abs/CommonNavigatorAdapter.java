package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for the unserved MagicIndicator library: supplies the titles and the indicator line of
 * a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * Share of the row a title takes in adjust mode; all titles are equal by default.
     */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
