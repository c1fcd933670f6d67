/*
 * Registers the JS-bridge handlers for a web game page: a gift message echo, starting a game task
 * from a JSON TaskBean, and reporting a scaled status-bar height back to the page. registerAll
 * binds the three handlers by name on the fragment's bridge web view, and does nothing when that
 * view is null.
 */
package cn.dradetec.user.widget.bridge

import cn.dradetec.user.model.bean.TaskBean
import cn.dradetec.user.ui.web.fragment.WebFragment
import cn.dradetec.user.util.GameTaskUtil
import cn.dradetec.user.util.LogUtil
import cn.dradetec.user.util.ToastUtil
import cn.dradetec.user.util.Utils

import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class WineGameInterface(override val webFragment: WebFragment) : BaseInterface(webFragment){
    override fun registerAll() {
        webFragment.wv_with_bridge?.run {
            registerHandler("getGift",GetGift())
            registerHandler("startTask",StartGameTask(webFragment))
            registerHandler("getBangs",GetBangs(webFragment))
        }
    }

    @HandleName("getGift")
    class GetGift : BridgeHandler{
        override fun handler(data: String?, function: CallBackFunction?) {
            // Only shows the raw payload in a toast; nothing is returned to the page.
            ToastUtil.shortShow("getGift..." + Utils.getNotNull(data))
        }
    }

    @HandleName("startTask")
    class StartGameTask(val fragment: WebFragment) : BridgeHandler{
        /**
         * The date format lets Gson parse date strings such as "2000-01-01 12:00:00" into any Date
         * fields of TaskBean.
         */
        private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        override fun handler(data: String?, function: CallBackFunction?) {
            // Any parse or task failure is printed and swallowed, and the page gets no callback.
            try {
                LogUtil.i("task ->" + data)
                val bean : TaskBean = gson.fromJson(data,TaskBean::class.java)
                val lyGameStatus = fragment.ly_game_status
                GameTaskUtil.startTask(bean, lyGameStatus, fragment)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    @HandleName("getBangs")
    class GetBangs(val fragment: WebFragment) : BridgeHandler{
        override fun handler(data: String?, function: CallBackFunction?) {
            val statusBarHeight = Utils.getStatusBarHeight(fragment.context)
            // The height is halved and then scaled by 0.7: a 100 px status bar gives 100 * 0.5 *
            // 0.7 = 35.0, sent as the string "35.0". No reply is sent when function is null.
            function?.onCallBack((statusBarHeight * 0.5 * 0.7).toString())
        }
    }
}
