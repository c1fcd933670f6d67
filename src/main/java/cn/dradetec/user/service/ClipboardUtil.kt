/*
 * Reads and clears the system clipboard for ChopService. getContent returns text only when it
 * passes a keyword rule. clear empties the clipboard so that matched text is reported once.
 */
package cn.dradetec.user.service

import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {
    // Returns the text of the last clipboard item if it contains the app keyword and a "￥" after its start
    fun getContent(ctx:Context):String? {
        var res:String? = null
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            // posI is the last item index, or 0 when the clip has no items; with 3 items posI is
            // 2.
            val posI = (if (((clipboard.primaryClip?.itemCount?:0)) > 0) {(clipboard.primaryClip?.itemCount?:0) - 1} else {0})
            // res is overwritten on each pass, so the returned value reflects only the item at
            // posI.
            loop@ for (i in 0..posI) {
                res = clipboard.primaryClip?.getItemAt(i)?.text?.toString()
                res = if (res == null) {
                    null
                } else {
                    // A keyword at any index passes, but ￥ at index 0 fails, so text that begins
                    // with ￥ yields null.
                    if (res.indexOf("酒兔子") >= 0 && res.indexOf("￥") > 0) {
                        res
                    } else {
                        null
                    }
                }
                // This break ends the loop on its final pass, the one the range would end on
                // anyway.
                if (i == posI) {
                    break@loop
                }
            }
        }
        return res
    }

    fun clear(ctx:Context) {
        (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
            // The safe call makes this do nothing when the clipboard service is unavailable.
            this.setText(null)
        }
    }
}
