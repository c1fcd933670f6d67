/*
 * Shows each MessageInfo in data as a row with its time, title and content, and passes the item of
 * a tapped row to click.
 */
package cn.dradetec.user.ui.message.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dradetec.user.R
import cn.dradetec.user.model.bean.kt.vo.MessageInfo

class MessageAdapter(val ctx:Context) :RecyclerView.Adapter<MessageHolder>(){

    var click: ItemClick? = null

    /**
     * Callers change this list directly and must notify the adapter so that RecyclerView redraws.
     */
    val data: MutableList<MessageInfo>  = ArrayList();

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_message_layout,null)
        return MessageHolder(view);
    }

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val info = data[position]
        // A null field skips the assignment, so the view keeps its current text.
        info.created_time?.let { holder.timeText.text = it }

        info.title?.let { holder.messageTitle.text = it }

        info.content?.let { holder.messageContent.text = it }

        // The listener is attached only if click is set when the row is bound.
        click?.let {
            holder.messageLayout.setOnClickListener { _ -> it.onclick(info) }
        }
    }

    override fun getItemCount(): Int {
        return data.size;
    }

}
