/*
 * Holds the title and content text views of one label row so the bottom-sheet adapter can fill
 * them in.
 */
package cn.dradetec.user.ui.goods.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.dradetec.user.R

class ActionHolder(root: View) : RecyclerView.ViewHolder(root) {
    val title: TextView = root.findViewById(R.id.tv_title)
    val content: TextView = root.findViewById(R.id.tv_content)
}
