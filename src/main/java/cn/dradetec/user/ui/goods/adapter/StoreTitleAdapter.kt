/*
 * Supplies a MagicIndicator CommonNavigator with one bold white tab title for each entry in
 * titles, plus a white underline indicator. The navigator calls getCount for the number of tabs,
 * then getTitleView for each index and getIndicator once. Tapping a title passes its text and
 * index to titleOnclick.
 */
package cn.dradetec.user.ui.goods.adapter

import android.content.Context
import android.util.TypedValue
import cn.dradetec.user.R
import cn.dradetec.user.app.App
import cn.dradetec.user.util.Utils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class StoreTitleAdapter(var titles: MutableList<String> = mutableListOf("首页", "商品", "评论"), var titleOnclick: TitleOnclick? = null) :
        CommonNavigatorAdapter() {
    /**
     * Set on every getTitleView call, so it holds the index of the last title view built, not the
     * selected tab.
     */
    var currentIndex = 0
    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        if (context == null) {
            throw Exception("未获取到上下文")
        }
        currentIndex = index
        return ColorTransitionPagerTitleView(context).apply {
            normalColor = context.resources.getColor(R.color.white)
            // Normal and selected colors are the same, so the color transition during page
            // scrolling shows no visible change.
            selectedColor = context.resources.getColor(R.color.white)
            setPadding(Utils.getScreenPx(41f).toInt(), 0, Utils.getScreenPx(41f).toInt(), 0)
            paint.isFakeBoldText = true

            setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getScreenPx(14f))
            text = titles[index]
            setOnClickListener {
                // titles is read when the click happens, not when the view is built.
                titleOnclick?.onclick(titles[index],index)
            }
        }
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        if (context == null) {
            throw Exception("未获取到上下文")
        }
        return LinePagerIndicator(context).apply {
            // Wrap-content mode makes the underline as wide as the title's content.
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            lineHeight = 2 * App.DENSITY
            setColors(context.resources.getColor(R.color.white))
        }
    }
}
