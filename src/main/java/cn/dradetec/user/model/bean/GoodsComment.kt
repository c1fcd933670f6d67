/*
 * Plain holder for one goods comment; every property starts null and nothing here fills or checks
 * it.
 */
package cn.dradetec.user.model.bean

import java.io.Serializable

class GoodsComment : Serializable {
    var content: String? = null
    var goods_id: Int? = null
    /**
     * Both the list and its entries are nullable.
     */
    var images: MutableList<String?>? = null
    var litestore_order_goods_id: Int? = null
    var star: Double? = null
    var is_anonymity:Int? = null
    var nickname:String? = null
    var uid:Int? = null
    var avatar:String? = null
    var createdate:String? = null;
    var id:Int? = null;
}
