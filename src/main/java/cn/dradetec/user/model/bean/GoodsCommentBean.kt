/*
 * Pairs a GoodsComment list with count fields; nothing here keeps the counts equal to the list's
 * size.
 */
package cn.dradetec.user.model.bean

import java.io.Serializable

class GoodsCommentBean : Serializable {
    var count:Int? = null
    var good_reputation_count:Int? = null
    var have_image_count:Int? = null
    var list: List<GoodsComment>? = null
    var medium_review_count:Int? = null
    var negative_comment_count:Int? = null
    var star:String? = null
}
