/*
 * Posts a local notification showing a MessageInfo's title and content, taking the
 * NotificationManager from the fragment's activity. On API 26 and above it first creates channel
 * CHANNEL_ID with low importance and builds against that channel. Below API 26 the channel-less
 * builder is used. Every call uses notification id 0, so a new message replaces the one already
 * shown.
 */
package cn.dradetec.user.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import cn.dradetec.user.R
import cn.dradetec.user.model.bean.kt.vo.MessageInfo
import cn.dradetec.user.ui.home.fragment.HomePageFragment

object MessageUtil {

    /**
     * Shared by the channel creation and the API 26+ builder, so both must use this same id.
     */
    const val CHANNEL_ID = "jtz.push"

    /**
     * 发送本地通知消息
     */
    fun sendLocalMessage(
        homePageFragment: HomePageFragment,
        info: MessageInfo
    ) {
        val notificationManager =
            homePageFragment.mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: Notification.Builder
        // 如果当前的Android版本是8.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification is only shown through a registered channel. Low
            // importance posts it without sound.
            val channel = NotificationChannel(
                CHANNEL_ID,
                "酒兔子",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
            builder = Notification.Builder(homePageFragment.context, CHANNEL_ID)
        } else {
            builder = Notification.Builder(homePageFragment.context)
        }
        builder.setContentTitle(info.title)
        builder.setContentText(info.content)
        builder.setSmallIcon(R.mipmap.icon_logo)
        // Auto cancel removes the notification when the user taps it.
        builder.setAutoCancel(true)
        val notification = builder.build()
        notificationManager.notify(0, notification)
    }
}
