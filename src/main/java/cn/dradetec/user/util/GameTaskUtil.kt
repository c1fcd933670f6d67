/*
 * Opens the screen a TaskBean asks for from a WebFragment, choosing first by task type and then by
 * targetKey. Screens are started with startForResult under runTaskCode. Browse targets also show
 * stateView and start a per-second Timer. Its ticks go to a TimeHandler bound to the opened
 * fragment, which later reports completion with taskResultCode. Targets with no screen only show a
 * toast.
 */
package cn.dradetec.user.util

import android.os.Message
import android.view.View
import android.widget.RelativeLayout
import cn.dradetec.user.base.SimpleFragment
import cn.dradetec.user.model.bean.TaskBean
import cn.dradetec.user.ui.classification.ClassFragment
import cn.dradetec.user.ui.goods.GoodsDetailsFragment
import cn.dradetec.user.ui.home.fragment.MallFragment
import cn.dradetec.user.ui.web.fragment.WebFragment
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread

/**
 * desc    : 开启游戏中的任务
 */
object GameTaskUtil {
    // 开启自定义任务返回
    const val runTaskCode = 1004289

    // 任务状态变更
    const val taskResultCode = 1004290

    // 完成酿酒
    fun completeWine(taskCode: String, webFragment: WebFragment) {
        // taskCode is not used; completing only triggers back navigation on the web fragment's
        // activity.
        webFragment.mActivity.onBackPressed()
    }

    /**
     * 根据任务类型开始任务
     *
     * @param task 开启任务
     * @param stateView 状态View
     * @param webFragment web Fragment
     */
    fun startTask(
        task: TaskBean,
        stateView: RelativeLayout,
        webFragment: WebFragment
    ) {
        // Type 2 goes to startBrowseTask and type 4 to startShareTask. Type 3 and any other type
        // do nothing.
        when (task.type) {
            2 -> startBrowseTask(task, stateView, webFragment)
            3 -> {
            }
            4 -> startShareTask(task, webFragment)
        }
    }

    /**
     * 开分享任务
     *
     * @param task 开启任务
     * @param webFragment web Fragment
     */
    private fun startShareTask(
        task: TaskBean,
        webFragment: WebFragment
    ) {
        // Only "goods" opens a screen here, and no timer is started, so the task object itself is
        // handed to GoodsDetailsFragment.
        when (task.targetKey) {
            "goods" -> gotoShareGoods(
                task,
                webFragment
            )
            else -> ToastUtil.shortShow("数据异常，请联系平台客服")
        }
    }

    /**
     * 开浏览任务
     *
     * @param task 开启任务
     * @param stateView 状态View
     * @param webFragment web Fragment
     */
    private fun startBrowseTask(
        task: TaskBean,
        stateView: RelativeLayout,
        webFragment: WebFragment
    ) {
        // "cate", "goods" and "discount" open a screen and start the timer; "shop", "group" and
        // unknown keys only toast.
        when (task.targetKey) {
            "cate" -> gotoCate(
                task,
                stateView,
                webFragment
            )
            "shop" -> ToastUtil.shortShow("数据异常，请联系平台客服")
            "goods" -> gotoGoods(
                task,
                stateView,
                webFragment
            )
            "group" -> ToastUtil.shortShow("数据异常，请联系平台客服")
            "discount" -> gotoDiscount(
                task,
                stateView,
                webFragment
            )
            else -> ToastUtil.shortShow("数据异常，请联系平台客服")
        }
    }

    /**
     * 弹出商品
     *
     * @param task 开启任务
     * @param webFragment web Fragment
     */
    private fun gotoShareGoods(
        task: TaskBean,
        webFragment: WebFragment
    ) {
        // Unlike gotoGoods, this passes the task and false into newInstance and starts no timer.
        webFragment.startForResult(
            GoodsDetailsFragment.newInstance(
                task.targetId,
                task,
                false
            ), runTaskCode
        )
    }

    /**
     * 弹出商品
     *
     * @param task 开启任务
     * @param stateView 状态View
     * @param webFragment web Fragment
     */
    private fun gotoGoods(
        task: TaskBean,
        stateView: RelativeLayout,
        webFragment: WebFragment
    ) {
        val goodsDetailsFragment =
            GoodsDetailsFragment.newInstance(
                task.targetId,
                null
            )
        webFragment.startForResult(goodsDetailsFragment, runTaskCode)
        // The timer is bound to this fragment instance, so the finished task's result and back
        // press go to it.
        startTime(task, stateView, goodsDetailsFragment)
    }

    /**
     * 弹出分类
     *
     * @param task 开启任务
     * @param stateView 状态View
     * @param webFragment web Fragment
     */
    private fun gotoCate(
        task: TaskBean,
        stateView: RelativeLayout,
        webFragment: WebFragment
    ) {
        val classFragment = ClassFragment.newInstance()
        // A null targetId becomes -1; a non-numeric string makes toInt throw
        // NumberFormatException.
        classFragment.setHome_c_id(task.targetId?.toInt() ?: -1)
        webFragment.startForResult(classFragment, runTaskCode)
        startTime(task, stateView, classFragment)
    }

    /**
     * 弹出特惠
     *
     * @param task 开启任务
     * @param stateView 状态View
     * @param webFragment web Fragment
     */
    private fun gotoDiscount(
        task: TaskBean,
        stateView: RelativeLayout,
        webFragment: WebFragment
    ) {
        val mallFragment = MallFragment.newInstance()
        webFragment.startForResult(mallFragment, runTaskCode)
        startTime(task, stateView, mallFragment)
    }

    /**
     * 开启计时
     *
     * @param task 开启任务
     * @param stateView 状态View
     * @param target simpleFragment
     */
    private fun startTime(
        task: TaskBean,
        stateView: RelativeLayout,
        target: SimpleFragment
    ) {
        // Each call gets its own Timer and counter. TimeHandler cancels the timer once the count
        // passes keepTime.
        val timer = Timer()
        var second = 0
        stateView.visibility = View.VISIBLE
        val timeHandler = TimeHandler(
            stateView,
            task,
            timer,
            fragment = target
        )
        // A helper thread waits 500 ms and then schedules the ticks, the first at once and then
        // every 1000 ms, so the first message (1) arrives about half a second after the view
        // appears.
        thread {
            Thread.sleep(500)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // The counter is incremented on the timer thread. It is passed as Message.obj,
                    // and TimeHandler handles it on the looper of the thread that built it.
                    second++
                    val message = Message()
                    message.obj = second
                    timeHandler.sendMessage(message)
                }
            }, 0, 1000)
        }
    }

}
