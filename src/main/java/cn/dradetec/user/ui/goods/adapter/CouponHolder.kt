/*
 * Looks up the image and five text views of one coupon row once, when the row is created, so the
 * bottom-sheet adapter's coupon binder can set them without repeated lookups.
 */
package cn.dradetec.user.ui.goods.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.dradetec.user.R

class CouponHolder(root: View) : RecyclerView.ViewHolder(root) {
    val couponImg: ImageView = root.findViewById(R.id.coupon_img)
    val couponType: TextView = root.findViewById(R.id.tx_coupon_type)
    val couponMoney: TextView = root.findViewById(R.id.tx_coupon_money)
    val couponInfo: TextView = root.findViewById(R.id.tx_coupon_info)
    val couponDesc: TextView = root.findViewById(R.id.tx_coupon_desc)
    val couponTimes: TextView = root.findViewById(R.id.tx_times)
}
