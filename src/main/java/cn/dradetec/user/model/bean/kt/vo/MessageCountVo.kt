/*
 * Serializable result carrying one nullable count, which stays null until it is set.
 */
package cn.dradetec.user.model.bean.kt.vo

import java.io.Serializable

class MessageCountVo:Serializable {
    var count: Int? = null
}
