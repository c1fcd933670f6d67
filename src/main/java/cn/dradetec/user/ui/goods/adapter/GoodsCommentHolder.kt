/*
 * Looks up the views of one comment row once at construction, so the adapter can bind without
 * searching again. The image views form three groups: a single image, a two-image container, and a
 * three-image container with an overlay and count text. The adapter makes one group visible at a
 * time.
 */
package cn.dradetec.user.ui.goods.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.dradetec.user.R
import cn.dradetec.user.widget.DesignImageView
import cn.dradetec.user.widget.DesignLinearLayout
import cn.dradetec.user.widget.DesignRelativeLayout
import per.wsj.library.AndRatingBar

class GoodsCommentHolder(v: View) : RecyclerView.ViewHolder(v) {
    val userHeaderImg: ImageView = v.findViewById(R.id.iv_user_avatar)
    val userName: TextView = v.findViewById(R.id.tv_user_name)
    val ratingBar: AndRatingBar = v.findViewById(R.id.rb_star)
    /**
     * Shows the numeric star value beside the rating bar.
     */
    val startText: TextView = v.findViewById(R.id.tv_star_text)
    val commentTime: TextView = v.findViewById(R.id.tv_comment_time)
    val content: TextView = v.findViewById(R.id.tv_comment_text)

    //一张图布局
    val iv_comment_1: DesignImageView = v.findViewById(R.id.iv_comment_1)

    //两张图的布局
    val rl_2_images: DesignRelativeLayout = v.findViewById(R.id.rl_2_images)
    /**
     * Left and right tiles of the two-image layout, tapped as indexes 0 and 1.
     */
    val iv_comment_21: DesignImageView = v.findViewById(R.id.iv_comment_21)
    val iv_comment_22: DesignImageView = v.findViewById(R.id.iv_comment_22)

    //三张或三张以上图的布局
    val rl_3_images: DesignRelativeLayout = v.findViewById(R.id.rl_3_images)
    val iv_comment_31: DesignImageView = v.findViewById(R.id.iv_comment_31)
    val iv_comment_32: DesignImageView = v.findViewById(R.id.iv_comment_32)
    val iv_comment_33: DesignImageView = v.findViewById(R.id.iv_comment_33)
    //隐藏图层
    val ly_comment_33_hide: DesignLinearLayout = v.findViewById(R.id.ly_comment_33_hide)
    /**
     * Holds the total image count, filled only when a comment has more than three images.
     */
    val tx_comment_33: TextView = v.findViewById(R.id.tx_comment_33)
}
