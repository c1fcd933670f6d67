/*
 * Serializable paging result holding the current page, the total count and the page count, each
 * nullable.
 */
package cn.dradetec.user.model.bean.kt.vo

import java.io.Serializable

class PageVo:Serializable {
    var current_page: Int? = null
    var total: Int? = null
    var total_page: Int? = null
}
