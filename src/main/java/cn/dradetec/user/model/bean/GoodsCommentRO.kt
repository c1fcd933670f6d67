/*
 * Bundles a mutable GoodsCommentItem list with anonymity and shop fields held as nullable Strings.
 */
package cn.dradetec.user.model.bean

import java.io.Serializable

class GoodsCommentRO: Serializable {
    var goods: MutableList<GoodsCommentItem>? = null
    var is_anonymity:String? = null
    var shop_id:String? = null
    var shop_star:String? = null
}
