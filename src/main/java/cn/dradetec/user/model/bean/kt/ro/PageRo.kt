/*
 * Serializable paging request with a nullable page number and a nullable page size limit.
 */
package cn.dradetec.user.model.bean.kt.ro

import java.io.Serializable

class PageRo:Serializable {
    var limit: Int? = null
    var page: Int? = null
}
