/*
 * Shows a user's collections as a single list that mixes collected goods and collected stores. The
 * public data list is filled from outside with CollectionBean and StoreCollectBean items.
 * getItemViewType tags each position by the class of its item, and onCreateViewHolder inflates the
 * matching row. onBindViewHolder casts the item and holder back and passes them to goodsHolder or
 * shopHolder. Row clicks go to whichever listener is set, and nothing happens while it is null.
 */
package cn.dradetec.user.ui.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.dradetec.user.R
import cn.dradetec.user.component.ImageLoader
import cn.dradetec.user.model.bean.CollectionBean
import cn.dradetec.user.model.bean.StoreCollectBean

import java.io.Serializable
import java.util.ArrayList

class MyCollectionAdapter(private val ctx:Context): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Any item that is not a StoreCollectBean is treated as goods, so it must be a CollectionBean
     * or the cast in onBindViewHolder throws.
     */
    val data: MutableList<Serializable> = ArrayList()
    var shopOnclick:(ShopItemOnclick)? = null //点击监听
    var goodsOnclick:(GoodsItemOnclick)? = null //点击监听
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int):RecyclerView.ViewHolder{
        var holder:RecyclerView.ViewHolder?= null
        if(viewType==GOODS_TYPE){
            // Inflating with a null parent drops the layout params from the row root; shopHolder
            // sets them again for store rows.
            holder = CollectionGoodsViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_collection_goods_item,null))
        }else{
            holder=CollectionShopViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_collection_store,null))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CollectionGoodsViewHolder){
            goodsHolder(data[position] as CollectionBean,holder)
        }else{
            val shopViewHolder = holder as CollectionShopViewHolder
            shopHolder(data[position] as StoreCollectBean,shopViewHolder)
        }
    }

    /**
     * For data = [goods, store] this gives types 1 and 2, and the type decides which holder class
     * onBindViewHolder later receives.
     */
    override fun getItemViewType(position: Int): Int =
        if(data[position]is StoreCollectBean)
            SHOP_TYPE
        else
            GOODS_TYPE
    override fun getItemCount():Int = data.size
    private fun goodsHolder(goods:CollectionBean,holder:CollectionGoodsViewHolder){
        ImageLoader.loadRoundCorner(ctx,goods.goods_image,holder.img_goods_icon,5f)
        holder.tv_title.text = goods.goods_name
        holder.tv_price.text = goods.goods_price
        // The count field is hidden on every bind because goods rows never show it.
        holder.tv_goods_count.visibility = View.GONE
        holder.tv_monthly_sales.text = String.format("库存：%s",goods.stock)
        // the unavailable overlay is shown only when the goods are no longer available
        val visibility = if(goods.isIs_available) View.GONE else View.VISIBLE
        holder.img_mantle.visibility = visibility
        holder.tv_mantle_txt.visibility = visibility
        holder.ly_goods_item.setOnClickListener {
            goodsOnclick?.goodsOnclick(goods)  //点击监听
        }
    }
    /**
     * Null fields clear the corresponding text, so a recycled row never keeps another store's
     * values.
     */
    private fun shopHolder(shop:StoreCollectBean,holder:CollectionShopViewHolder){
        ImageLoader.loadRoundCorner(ctx,shop.logo,holder.img_store_logo,5f)
        holder.tv_store_name.text = shop.shop_name ?: ""
        holder.tv_score.text = shop.score ?: ""
        // A sale_count of 120 gives 月销：120, and a null count leaves the field empty.
        holder.tv_monthly_sales.text = shop.sale_count?.let {
            String.format("月销：%s",it)
        } ?: ""
        holder.tv_distance.text = shop.distance?.let {
            String.format("距离：%skm",it)
        } ?: ""
        holder.tv_delivery_cost.text = shop.minimum_order?.let {
            String.format("起送：￥%s",it)
        } ?: ""
        // Gives the row full width, which its root lost when it was inflated without a parent.
        holder.ly_store.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        holder.ly_store.setOnClickListener {
            shopOnclick?.shopOnclick(shop) //点击监听
        }
    }

    interface ShopItemOnclick{
        fun shopOnclick(shop: StoreCollectBean)
    }
    interface GoodsItemOnclick{
        fun goodsOnclick(goods:CollectionBean)
    }

    companion object {
        private  const val SHOP_TYPE=2
        private  const val GOODS_TYPE=1
    }
}
