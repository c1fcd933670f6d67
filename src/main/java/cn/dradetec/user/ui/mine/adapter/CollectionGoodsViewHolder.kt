/*
 * Holds direct references to the views of one collected-goods row. They are looked up once when
 * the holder is built, so MyCollectionAdapter can fill them on every bind without searching the
 * view tree again.
 */
package cn.dradetec.user.ui.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.dradetec.user.R

class CollectionGoodsViewHolder(root: View): RecyclerView.ViewHolder(root){
    val ly_goods_item:RelativeLayout //商品详情点击
    val img_goods_icon:ImageView //商品缩略图
    val tv_title:TextView  //商品标题
    val tv_price:TextView //商品价格
    val tv_goods_count:TextView //商品购买数量
    val tv_monthly_sales:TextView //商品库存
    val img_mantle:ImageView //商品下架遮罩
    val tv_mantle_txt:TextView //商品下架

    /**
     * Each id must exist in the inflated row layout. A missing view returns null and fails here,
     * because the fields are declared non-null.
     */
    init {
        ly_goods_item = root.findViewById(R.id.ly_goods_item)
        img_goods_icon = root.findViewById(R.id.img_goods_icon)
        tv_title = root.findViewById(R.id.tv_title)
        tv_price = root.findViewById(R.id.tv_price)
        tv_goods_count = root.findViewById(R.id.tv_goods_count)
        tv_monthly_sales = root.findViewById(R.id.tv_monthly_sales)
        img_mantle = root.findViewById(R.id.img_mantle)
        tv_mantle_txt = root.findViewById(R.id.tv_mantle_txt)
    }
}
