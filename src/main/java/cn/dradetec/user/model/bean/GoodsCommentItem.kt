/*
 * One commented goods entry; ids and star are Strings here, unlike GoodsComment's numeric types.
 */
package cn.dradetec.user.model.bean

import java.io.Serializable

class GoodsCommentItem: Serializable {
    var content:String? = null
    var star:String? = null
    var litestore_order_goods_id:String? = null
    var goods_id:String? = null
    var images:MutableList<String>? = null
}
