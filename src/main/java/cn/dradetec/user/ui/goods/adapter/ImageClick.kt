/*
 * Callback for a tapped image: its index within the given list.
 */
package cn.dradetec.user.ui.goods.adapter

interface ImageClick {
    fun onClick(index: Int, images: List<String?>)
}
