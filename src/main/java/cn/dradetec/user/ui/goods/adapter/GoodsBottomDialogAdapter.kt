/*
 * Feeds a RecyclerView with a mixed list of goods parameters, labels and coupons. getItemViewType
 * maps each element's class to 0, 1 or 2, and onCreateViewHolder inflates the row layout for that
 * code. onBindViewHolder then picks one of three private holder overloads by the holder's class;
 * each overload casts the element and fills the views.
 */
package cn.dradetec.user.ui.goods.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.dradetec.user.R
import cn.dradetec.user.model.bean.GoodsDetailsBean
import cn.dradetec.user.util.generateGradientDrawable
import cn.dradetec.user.util.shapeDrawable
import cn.dradetec.user.util.SystemUtil

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class GoodsBottomDialogAdapter(private val ctx: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Elements must be CustomFieldInfo, Labels or CouponList. Assigning a new list does not notify
     * the RecyclerView, so the caller has to.
     */
    var list: List<Serializable> = arrayListOf()

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These codes must match getItemViewType: 0 gives a parameter row, 1 a label row, and any
        // other value a coupon row.
        val holder = when(viewType) {
            0 -> {
                val view = LayoutInflater.from(ctx).inflate(R.layout.item_goods_details_params, null)
                GoodsParamHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(ctx).inflate(R.layout.item_goods_details_label, null)
                return ActionHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(ctx).inflate(R.layout.item_goods_details_coupon, null)
                CouponHolder(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GoodsParamHolder) {
            val p = list[position]
            holder(p as GoodsDetailsBean.CustomFieldInfo, holder)
            return
        }

        if (holder is ActionHolder) {
            val p = list[position]
            holder(p as GoodsDetailsBean.Labels, holder)
            return
        }

        val p = list[position]
        // Any element that is neither a parameter nor a label is treated as a coupon, so any other
        // element type fails this cast.
        holder(p as GoodsDetailsBean.CouponList, holder as CouponHolder)
    }

    override fun getItemViewType(position: Int): Int {
        return when(list[position]) {
            is GoodsDetailsBean.CustomFieldInfo -> 0
            is GoodsDetailsBean.Labels -> 1
            else -> 2
        }
    }

    override fun getItemCount(): Int = list.size

    private fun holder(params: GoodsDetailsBean.CustomFieldInfo, holder: GoodsParamHolder) {
        holder.title.text = params.text

        // Joins the value texts with a full-width comma and drops the trailing one: values A and B
        // give "A，B". Null or empty values leave the text blank.
        val buffer = StringBuilder("")
        params.values?.forEach { buffer.append(it.text).append("，") }
        if (buffer.isNotEmpty()) buffer.deleteCharAt(buffer.length - 1)
        holder.value.text = buffer.toString()
    }

    private fun holder(labels: GoodsDetailsBean.Labels, holder: ActionHolder) {
        holder.title.text = labels.text

        // Joins the details the same way as the parameter row, but with a full-width semicolon:
        // details x and y give "x；y".
        val buffer = StringBuilder("")
        labels.detail?.forEach { buffer.append(it.text).append("；") }
        if (buffer.isNotEmpty()) buffer.deleteCharAt(buffer.length - 1)
        holder.content.text = buffer.toString()
    }

    /**
     * Gradient stop colours for the coupon type badge: red for platform-wide coupons, blue for
     * shop coupons.
     */
    private val redColors = arrayOf("#F40F0F", "#FB956B")
    private val blueColors = arrayOf("#0080E7", "#41AAFF")
    /**
     * One formatter is reused across binds rather than created for each row.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    private fun holder(coupon: GoodsDetailsBean.CouponList, holder: CouponHolder) {
        // Only a platform_type of exactly "all" counts as a platform coupon. Every other value
        // selects the shop image, the blue gradient and the shop label.
        val isPlatform = coupon.platform_type == "all"
        val img = if(isPlatform) R.mipmap.goods_coupon_t1 else R.mipmap.goods_coupon_t2
        val gradientDrawable = generateGradientDrawable(if (isPlatform) redColors else blueColors, GradientDrawable.Orientation.RIGHT_LEFT)
        val type = if (isPlatform) "平台红包" else "店铺红包"

        holder.couponImg.setImageResource(img)
        holder.couponMoney.text = coupon.coupon_money
        holder.couponInfo.text = coupon.condition_info
        holder.couponDesc.text = coupon.label_desc ?: coupon.label
        // Begin and end times are Unix seconds. They are multiplied by 1000 to give the
        // milliseconds Date expects, then shown as "start~end".
        holder.couponTimes.text = String.format("%s~%s", dateFormat.format(Date(coupon.begin_time.toLong() * 1000)), dateFormat.format(Date(coupon.end_time.toLong() * 1000)))
        // The badge background is the gradient with a 1 dp white stroke and a radius of 50f.
        holder.couponType.shapeDrawable(drawable = gradientDrawable, stockWidth = SystemUtil.dp2px(1f), radius = 50.toFloat(), stockColor = Color.parseColor("#ffffff"))
        holder.couponType.text = type
    }
}
