/*
 * Holds direct references to the views of one collected-store row. They are found once at
 * construction, so MyCollectionAdapter can rebind the row when it is recycled without looking the
 * views up again.
 */
package cn.dradetec.user.ui.mine.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.dradetec.user.R
import cn.dradetec.user.widget.DesignImageView
import cn.dradetec.user.widget.DesignLinearLayout

class CollectionShopViewHolder(root: View):RecyclerView.ViewHolder(root) {
    /**
     * This is the row container: on each bind the adapter resets its layout params and attaches
     * the store click listener to it.
     */
    val ly_store: DesignLinearLayout
    val img_store_logo: DesignImageView
    val tv_store_name: TextView
    val tv_score: TextView
    val tv_monthly_sales: TextView
    val tv_distance: TextView
    val tv_delivery_cost: TextView

    init{
        ly_store = root.findViewById(R.id.ly_store)
        img_store_logo = root.findViewById(R.id.img_store_logo)
        tv_store_name = root.findViewById(R.id.tv_store_name)
        tv_score = root.findViewById(R.id.tv_score)
        tv_monthly_sales = root.findViewById(R.id.tv_monthly_sales)
        tv_distance = root.findViewById(R.id.tv_distance)
        tv_delivery_cost = root.findViewById(R.id.tv_delivery_cost)
    }
}
