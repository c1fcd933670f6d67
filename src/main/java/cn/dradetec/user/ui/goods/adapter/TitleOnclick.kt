/*
 * Callback that receives the text and position of a tapped tab title.
 */
package cn.dradetec.user.ui.goods.adapter

interface TitleOnclick {
    fun onclick(title:String,index: Int)
}
