/*
 * Holds the four views of a message row. They are looked up once when the holder is created, so
 * each bind reuses them.
 */
package cn.dradetec.user.ui.message.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.dradetec.user.R

class MessageHolder(val root: View): RecyclerView.ViewHolder(root) {

    val messageLayout: LinearLayout  = root.findViewById(R.id.ly_message_content)
    val timeText: TextView = root.findViewById(R.id.time_text);
    val messageTitle: TextView = root.findViewById(R.id.message_title_text)
    val messageContent: TextView = root.findViewById(R.id.message_content_text)

}
