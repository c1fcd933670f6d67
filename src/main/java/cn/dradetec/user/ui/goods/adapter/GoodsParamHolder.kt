/*
 * Holds the title and value text views of one parameter row.
 */
package cn.dradetec.user.ui.goods.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.dradetec.user.R

class GoodsParamHolder(v: View) : RecyclerView.ViewHolder(v) {
    val title: TextView = v.findViewById(R.id.tv_text)
    val value: TextView = v.findViewById(R.id.tv_value)
}
