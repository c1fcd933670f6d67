/*
 * Turns each timer tick, carrying the elapsed second count in msg.obj, into progress on
 * stateView's bar and text. While the count is at most keepTime, it shows the seconds left and a
 * click only toasts. Once the count passes keepTime, it cancels the Timer. A click then sends a
 * taskResultCode result holding task.code, goes back from the fragment and hides the view.
 */
package cn.dradetec.user.util

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import cn.dradetec.user.R
import cn.dradetec.user.base.SimpleFragment
import cn.dradetec.user.model.bean.TaskBean
import java.util.Timer

internal class TimeHandler(
    private val stateView: RelativeLayout, private val task: TaskBean,
    private val timer: Timer, private val fragment: SimpleFragment
) : Handler() {
    @SuppressLint("SetTextI18n")
    override fun handleMessage(msg: Message) {
        val pbProgress =
            stateView.findViewById<ProgressBar>(R.id.game_state_progress)!!
        val tvProgress = stateView.findViewById<TextView>(R.id.game_state_txt)!!
        val lyStateView = stateView.findViewById<RelativeLayout>(R.id.ly_game_status)!!
        // The status layout's tag holds the running timer until the finished-task click replaces
        // it with -1.
        lyStateView.tag = timer
        pbProgress.max = task.keepTime
        // obj is the Int counter from GameTaskUtil; toString().toInt() turns it back into an Int.
        val second = msg.obj.toString().toInt()
        if (second <= task.keepTime) {
            pbProgress.progress = second
            // With keepTime 10: second 1 shows 10, second 10 shows 1, and second 11 takes the else
            // branch.
            val duration = task.keepTime - second + 1
            tvProgress.text = "剩余${duration}秒\n领取奖励"
            lyStateView.setOnClickListener {
                ToastUtil.shortShow("任务还未完成")
            }
        } else {
            tvProgress.text = "任务完成\n领取奖励"
            lyStateView.setOnClickListener { view: View? ->
                lyStateView.tag = -1
                fragment.setFragmentResult(GameTaskUtil.taskResultCode, Bundle().apply {
                    putString(
                        "taskCode",
                        task.code
                    )
                })
                fragment.mActivity.onBackPressed()
                stateView.visibility = View.GONE
            }
            // Cancelling stops further ticks. The completed text and click listener stay in place.
            timer.cancel()
        }
    }
}
