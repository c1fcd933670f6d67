/*
 * Callback for a tapped message row, given that row's MessageInfo.
 */
package cn.dradetec.user.ui.message.adapter

import cn.dradetec.user.model.bean.kt.vo.MessageInfo

interface ItemClick {

    fun onclick(info:MessageInfo)
}
