/*
 * One serializable message record whose fields are all nullable, with created_time held as a plain
 * string under its snake_case name.
 */
package cn.dradetec.user.model.bean.kt.vo

import java.io.Serializable

class MessageInfo:Serializable {
    var id: Int? = null
    var title: String? = null
    var status: Int? = null
    var content: String? = null
    var desc: String? = null
    var created_time: String? = null
}
