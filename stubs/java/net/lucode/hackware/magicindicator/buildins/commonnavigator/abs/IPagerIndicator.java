// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by Maven
// Central: the selection marker drawn under the titles of a CommonNavigator. Implementations are
// Views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * Gives the bounds of every title view and of its content (the text), in the indicator's
     * coordinates, after each layout.
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
