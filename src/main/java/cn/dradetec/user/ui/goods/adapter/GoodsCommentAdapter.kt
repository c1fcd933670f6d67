/*
 * Binds product comments to RecyclerView rows, setting avatar, nickname, star rating, time and
 * text, then choosing one of three image layouts by how many images a comment has. The public list
 * is the only data source: binding and getItemCount both read it, so changes to it need a notify
 * call before rows update. Image taps are passed to the optional imageClick callback with the
 * tapped index and the comment's full image list.
 */
package cn.dradetec.user.ui.goods.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dradetec.user.R
import cn.dradetec.user.model.bean.GoodsComment
import com.bumptech.glide.Glide

class GoodsCommentAdapter(ctx: Context) :
    RecyclerView.Adapter<GoodsCommentHolder>() {

    /**
     * Mutable and public; position indexes here directly, so its size must match what the adapter
     * last reported.
     */
    val list: MutableList<GoodsComment> = ArrayList()

    private val ctx: Context = ctx

    /**
     * Optional; while null, taps on comment images do nothing.
     */
    var imageClick: ImageClick? = null

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsCommentHolder {
        // Inflating with a null parent means the root's layout params from the item XML are not
        // applied, which is what the InflateParams suppression covers.
        val view =
            LayoutInflater.from(ctx).inflate(R.layout.item_goods_details_comment, null)
        val holder = GoodsCommentHolder(view)
        return holder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GoodsCommentHolder, position: Int) {
        val comment = list[position]
        // Each field is set only when present; a null value leaves whatever the view already
        // shows.
        if (null != comment.avatar) Glide.with(ctx).load(comment.avatar)
            .into(holder.userHeaderImg)
        if (null != comment.nickname) holder.userName.text = comment.nickname
        if (null != comment.star) {
            val number = comment.star!!.toDouble()
            holder.ratingBar.rating = number.toFloat()
            holder.startText.text = number.toString()
        }
        if (null != comment.createdate) holder.commentTime.text = comment.createdate
        if (null != comment.content) holder.content.text = comment.content

        //加载评价图片
        val size = if(comment.images != null) comment.images!!.size else 0
        // Exactly one image: only the single-image view is shown, and tapping it reports index 0.
        if (size == 1) {
            holder.iv_comment_1.visibility = View.VISIBLE
            //隐藏2张图的布局
            holder.rl_2_images.visibility = View.GONE
            //隐藏3张图的布局
            holder.rl_3_images.visibility = View.GONE
            Glide.with(ctx).load(comment.images?.get(0)).into(holder.iv_comment_1)
            holder.iv_comment_1.setOnClickListener {
                imageClick?.onClick(0, comment.images!!)
            }
        } else if (size == 2) {
            //隐藏1张图的布局
            holder.iv_comment_1.visibility = View.GONE
            //设置2张图
            holder.rl_2_images.visibility = View.VISIBLE
            //隐藏3张图的布局
            holder.rl_3_images.visibility = View.GONE
            Glide.with(ctx).load(comment.images?.get(0))
                .into(holder.iv_comment_21)
            Glide.with(ctx).load(comment.images?.get(1)).into(holder.iv_comment_22)
            holder.iv_comment_21.setOnClickListener {
                imageClick?.onClick(0, comment.images!!)
            }
            holder.iv_comment_22.setOnClickListener {
                imageClick?.onClick(1, comment.images!!)
            }
        } else if (3 <= size && 5 >= size) {
            //隐藏1张图的布局
            holder.iv_comment_1.visibility = View.GONE
            //隐藏2张图的布局
            holder.rl_2_images.visibility = View.GONE
            // Three to five images share the three-tile layout, and only the first three are
            // loaded.
            holder.rl_3_images.visibility = View.VISIBLE
            Glide.with(ctx).load(comment.images?.get(0)).into(holder.iv_comment_31)
            Glide.with(ctx).load(comment.images?.get(1)).into(holder.iv_comment_32)
            Glide.with(ctx).load(comment.images?.get(2)).into(holder.iv_comment_33)
            holder.iv_comment_31.setOnClickListener {
                imageClick?.onClick(0, comment.images!!)
            }
            holder.iv_comment_32.setOnClickListener {
                imageClick?.onClick(1, comment.images!!)
            }
            holder.iv_comment_33.setOnClickListener {
                // The third tile reports index 2 only when there are exactly three images; with 4
                // or 5 images it reports 0.
                imageClick?.onClick(if(comment.images?.size== 3) 2 else 0, comment.images!!)
            }
            // With more than three images, an overlay on the third tile shows the total, e.g. five
            // images give "5图".
            if ((comment.images?.size ?: 0) > 3) {
                holder.ly_comment_33_hide.visibility = View.VISIBLE
                holder.tx_comment_33.text = (comment.images?.size ?: 0).toString() + "图"
            } else {
                holder.ly_comment_33_hide.visibility = View.GONE
            }
        } else {
            //隐藏1张图的布局
            holder.iv_comment_1.visibility = View.GONE
            //隐藏2张图的布局
            holder.rl_2_images.visibility = View.GONE
            // No images or more than five: every image layout is hidden.
            holder.rl_3_images.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
