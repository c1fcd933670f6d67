/*
 * Handles web page requests for sharing to WeChat and for opening native goods, comment and shop
 * screens. Each nested BridgeHandler parses its JSON payload with Gson and calls into the fragment
 * or WxUtils. The overridden registerAll registers the handlers by hand under the same names their
 * @HandleName annotations carry, rather than by reflection.
 */
package cn.dradetec.user.widget.bridge

import android.annotation.SuppressLint

import cn.dradetec.user.base.SimpleFragment
import cn.dradetec.user.ui.goods.GoodsCommentFragment
import cn.dradetec.user.ui.goods.KillGoodsFragment
import cn.dradetec.user.ui.goods.StoreFragment
import cn.dradetec.user.ui.web.fragment.WebFragment
import cn.dradetec.user.util.ToastUtil
import cn.dradetec.user.util.WxUtils
import cn.dradetec.user.util.getGson

import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.JsonObject

import com.bumptech.glide.Glide

import kotlin.concurrent.thread

class ChopInterface(override val webFragment: WebFragment) : BaseInterface(webFragment) {
    override fun registerAll() {
        // With no bridge web view, nothing is registered.
        webFragment.wv_with_bridge?.let{
            it.registerHandler("wxShare",ShareAuthKey(webFragment))
            it.registerHandler("freeObain",GotoFreeObain(webFragment))
            it.registerHandler("secondsKill",GotoSpecialty(webFragment))
            it.registerHandler("checkEvaluation",GotoGoodsComment(webFragment))
            it.registerHandler("shopIndex",GotoShop(webFragment))
            it.registerHandler("groupShare",ShareWxMiniForGroup(webFragment))

        }
    }

    @HandleName("wxShare")
    class ShareAuthKey(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            // A null payload does nothing. If "key" is missing, a toast is shown instead of
            // sharing.
            data?.let {
                val param = getGson().fromJson(data, JsonObject::class.java)
                val key = param.get("key")?.asString
                key?.let {
                    WxUtils.shareText(fragment.context, key)
                }?:ToastUtil.shortShow("未获取到分享口令")
            }
        }
    }

    @HandleName("freeObain")
    class GotoFreeObain(val fragment: WebFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            fragment.requestActivity()
        }
    }

    @HandleName("secondsKill")
    class GotoSpecialty(val fragment: WebFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            fragment.start(KillGoodsFragment.newInstance())
        }
    }

    @HandleName("checkEvaluation")
    class GotoGoodsComment(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            data?.let {
                val param = getGson().fromJson(data, JsonObject::class.java)
                val goodsId = param.get("goods_id")?.asString
                val shopId = param.get("shop_id")?.asString
                // Both ids are required; if either is missing the handler returns without
                // navigating.
                if (null == goodsId || null == shopId) {
                    return
                }
                fragment.start(GoodsCommentFragment.newInstance(goodsId, shopId))
            }
        }
    }

    @HandleName("shopIndex")
    class GotoShop(val fragment: SimpleFragment) : BridgeHandler {
        override fun handler(data: String?, function: CallBackFunction?) {
            data?.let {
                val param = getGson().fromJson(data, JsonObject::class.java)
                val shopId = param.get("shop_id")?.asString
                // Navigates to the store only when "shop_id" is present.
                shopId?.let {
                    fragment.start(StoreFragment.newInstance(shopId))
                }
            }
        }
    }

    @HandleName("groupShare")
    class ShareWxMiniForGroup(val fragment: SimpleFragment) : BridgeHandler {
        @SuppressLint("CheckResult")
        override fun handler(data: String?, function: CallBackFunction?) {
            // A null payload shows the apology toast. For a non-null payload, let returns the
            // started thread, which is never null, so the toast does not appear.
            data?.let {
                val param = getGson().fromJson(data, JsonObject::class.java)
                //小程序标题
                val title = param.get("title")?.asString
                //地址
                val path = param.get("path")?.asString
                //图片地址
                val imageUrl = param.get("imageUrl")?.asString
                // Glide's submit().get() blocks until the image is ready, so it runs off the main
                // thread.
                thread {
                    // Image is fetched at 430x344; a null imageUrl or a failed download makes get()
                    // throw, and the share is skipped.
                    val bitmap = try {
                        Glide.with(fragment).asBitmap().load(imageUrl).submit(430, 344).get()
                    } catch (e: Exception) {
                        return@thread
                    }
                    // The share is posted back to the UI thread once the bitmap exists; the title
                    // is passed for both text arguments.
                    fragment.mActivity.runOnUiThread {
                        WxUtils.shareToMiniWx(fragment.context, path, title, title, bitmap, false)
                    }
                }
            } ?: ToastUtil.shortShow("程序猿小哥哥开了个小差，请关闭页面重新尝试")

        }
    }
}
