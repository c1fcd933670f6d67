package cn.dradetec.user.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * desc    : 自定义内联方法
 */

/** GSON */
@JvmField val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

fun getGson(): Gson = gson

/**
 * 组装多种颜色的 GradientDrawable
 */
fun generateGradientDrawable(
    colors: Array<String>,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    gradientType: Int = GradientDrawable.LINEAR_GRADIENT
) = GradientDrawable().apply {
    // Color.parseColor throws IllegalArgumentException on any string it cannot parse, such as one
    // without the leading "#". An empty array yields a drawable with no colors.
    setColors(colors.map {
        Color.parseColor(it)
    }.toIntArray())
    shape = GradientDrawable.RECTANGLE
    setOrientation(orientation)
    this.gradientType = gradientType
}

/**
 * 生成一个动态圆角shape
 *
 * @param color 颜色
 * @param radius 圆角角度
 * @param stockWidth 线边框的宽
 * @param stockColor 线边框的颜色
 * @param dashWidth 线实线的长度
 * @param dashGap 线断点的长度
 */
fun shapeDrawable4J(
    color: Int? = null,
    radius: Float,
    stockWidth: Int? = null,
    stockColor: Int? = null,
    dashWidth: Float? = null,
    dashGap: Float? = null
): GradientDrawable {
    val shape = GradientDrawable()
    // A stroke width of 0 draws no border, so the white default color is invisible unless a width
    // is passed.
    val mStockWidth = stockWidth ?: 0
    val mStockColor = stockColor ?: Color.parseColor("#ffffff")
    val mDashWidth = dashWidth ?: 0F
    // With dashWidth left at 0, the stroke is drawn solid and dashGap has no effect, so the gap
    // default of 1 only matters once a dash width is given.
    val mDashGap = dashGap ?: 1F
    shape.cornerRadius = radius
    if (color != null) shape.setColor(color)
    shape.setStroke(mStockWidth, mStockColor, mDashWidth, mDashGap)
    return shape
}

/**
 * 生成一个动态圆角shape
 *
 * @param color 颜色
 * @param radius 圆角角度
 * @param stockWidth 线边框的宽
 * @param stockColor 线边框的颜色
 * @param dashWidth 线实线的长度
 * @param dashGap 线断点的长度
 * @param drawable shapeDrawable
 */
fun View.shapeDrawable(
    color: Int? = null,
    radius: Float,
    stockWidth: Int? = null,
    stockColor: Int? = null,
    dashWidth: Float? = null,
    dashGap: Float? = null,
    drawable: GradientDrawable? = null
) {
    // When a drawable is passed, it is mutated in place and also set as this view's background, so
    // any other view sharing it changes too.
    val shape = drawable ?: GradientDrawable()
    val mStockWidth = stockWidth ?: 0
    val mStockColor = stockColor ?: Color.parseColor("#ffffff")
    val mDashWidth = dashWidth ?: 0F
    val mDashGap = dashGap ?: 1F
    shape.cornerRadius = radius
    if (color != null) shape.setColor(color)
    shape.setStroke(mStockWidth, mStockColor, mDashWidth, mDashGap)
    background = shape
}
