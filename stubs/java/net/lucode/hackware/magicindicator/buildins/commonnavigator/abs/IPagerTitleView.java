package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for the unserved MagicIndicator library: a title view (also an android View) told
 * when its page is selected or left.
 */
public interface IPagerTitleView {

    /**
     * The library's interface also has onEnter and onLeave for scroll progress.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
