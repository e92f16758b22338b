// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by Maven
// Central: a title in a CommonNavigator. Implementations are Views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** This title is now the selected one. */
    void onSelected(int index, int totalCount);

    /** This title is no longer selected. */
    void onDeselected(int index, int totalCount);

    /** The pager is scrolling away from this title; leavePercent runs 0..1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The pager is scrolling towards this title; enterPercent runs 0..1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
