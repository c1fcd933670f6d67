// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The mark under the selected title (a View). It follows the pager as it scrolls. */
public interface IPagerIndicator {

    /** position: the page on the left, positionOffset: 0..1 of the way to the next one. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title is, after the titles are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
