/*
 * Plain Serializable holder of store fields, each nullable and starting null, with no logic of its
 * own.
 */
package cn.dradetec.user.model.bean

import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field can make previously serialized instances fail to deserialize.
 */
class StoreCollectBean : Serializable {
    var distance:String? = null
    var address:String? = null
    var sale_count:String? = null
    var freight_fee : String? = null
    var score : String? = null
    var shipping_method : String? = null
    var id : Int? = null
    var status : String? = null
    var update_location : Int? = null
    var minimum_order : String? = null
    var admin_id : Int? = null
    var safe_license : String? = null
    var is_available : Boolean? = null
    var v_sale_count : Int? = null
    var shop_name : String? = null
    var title : String? = null
    var delivery_distance : Int? = null
    var open : String? = null
    var mobile : String? = null
    var updatetime : Int? = null
    var username : String? = null
    var old_admin_id : Int? = null
    var close : String? = null
    var createtime : Int? = null
    var logo : String? = null
    /**
     * Coordinates are Strings here, so callers must parse them before any numeric use.
     */
    var lat : String? = null
    var lng : String? = null
    var type : Int? = null
    var comment : String? = null
    var front_img : String? = null
    var back_img : String? = null
    var business_license : String? = null
    var background_img : String? = null
    var shop_notice : String? = null
}
