package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * Stand-in for the unserved MagicIndicator library: an indicator view (also an android View)
 * drawn over the title row, told which title view is selected.
 */
public interface IPagerIndicator {

    /**
     * The library's indicator is given a page index and position data, not the title view.
     */
    void onPageSelected(View titleView);
}
