/*
 * Serializable result pairing a nullable status code with a nullable image string.
 */
package cn.dradetec.user.model.bean.kt.vo

import java.io.Serializable

class GroupStatusVo:Serializable {
    var status:Int? = null
    var image:String? = null
}
