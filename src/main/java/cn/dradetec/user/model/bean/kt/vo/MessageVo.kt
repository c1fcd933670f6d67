/*
 * Serializable page of message results: a list of MessageInfo plus paging data in PageVo.
 */
package cn.dradetec.user.model.bean.kt.vo

import java.io.Serializable

class MessageVo:Serializable {
    var list: List<MessageInfo>? = null
    var page: PageVo? = null
}
