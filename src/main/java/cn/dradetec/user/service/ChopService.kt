/*
 * Runs as a started service that polls the clipboard on a Timer thread and hands matching text to
 * in-process receivers through LocalBroadcastManager. The timer is created in onCreate, tasks are
 * added in onStartCommand, and the timer is cancelled in onDestroy. ClipboardUtil does the
 * matching and the clearing.
 */
package cn.dradetec.user.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.dradetec.user.util.LogUtil

import java.util.Timer
import java.util.TimerTask

class ChopService : Service(){
    companion object {
        /**
         * Action set on each broadcast; a receiver must register for this exact string to get the
         * content extra.
         */
        const val clipBoardAction = "cn.dradetec.user.broad.CHOP"
    }

    var timer: Timer = Timer()

    override fun onCreate() {
        timer = Timer()
        super.onCreate()
    }

    /**
     * Each call schedules another task on the same timer, which starts at once (delay 0) and
     * repeats every 5000 ms.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.i("in ${this::class.java.simpleName}.onStartCommand")
        // Polls the clipboard every 5 seconds and broadcasts matching content
        timer.schedule(object : TimerTask() {
            override fun run() {
                // All tasks run on the timer's single thread, and the myLooper check keeps
                // Looper.prepare from throwing when it is reached again on later ticks.
                if (Looper.myLooper() == null) {
                    Looper.prepare()
                }
                LogUtil.i("in ${this::class.java.simpleName}.onStartCommand start task")
                ClipboardUtil.getContent(this@ChopService)?.let { content ->
                    LocalBroadcastManager.getInstance(this@ChopService).run {
                        sendBroadcast(Intent().apply {
                            action = clipBoardAction
                            putExtra("content",content)
                        })
                    }
                    // Clearing after a match keeps the next tick from broadcasting the same text
                    // again.
                    ClipboardUtil.clear(this@ChopService)
                }
            }
        },0L,5_000L)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Cancelling discards every scheduled task, so polling stops along with the service.
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Binding is not supported; the service is only ever started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
