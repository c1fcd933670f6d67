/*
 * Serializable request holder carrying a single nullable message id.
 */
package cn.dradetec.user.model.bean.kt.ro

import java.io.Serializable

class MessageReadRo:Serializable {
    var id: Int? = null
}
