/*
 * Feeds RemoteMessages to MessaginService and reads what it posted through Robolectric's
 * notification-manager shadow. message() builds each message from a Bundle: the title and body go
 * under the gcm.notification keys, and actionLink is set only when a link is given. One test sends
 * three messages in turn and inspects the posted list after each.
 */
package com.talronia.app

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.talronia.app.ui.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message with an action link becomes a notification that opens the link in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    /**
     * This is the shadowed system service, and its shadow records every notification the service
     * posts.
     */
    private val notifications = RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * A null link omits the actionLink key entirely; it does not store an empty value.
     */
    private fun message(link: String?) = RemoteMessage(Bundle().apply {
        link?.let { putString("actionLink", it) }
        putString("gcm.notification.title", "New course")
        putString("gcm.notification.body", "A course was added")
    })

    @Test
    fun aMessageWithALinkNotifiesAndOpensTheLink() {
        val service = Robolectric.setupService(MessaginService::class.java)
        service.onMessageReceived(message(null))
        // A message without a link posts nothing, so the count stays at 0.
        assertEquals(0, shadowOf(notifications).allNotifications.size)

        service.onMessageReceived(message("https://acme.platform.example/app/notifications"))
        // single() also asserts that exactly one notification exists after the linked message.
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("1", notification.channelId)
        // The PendingIntent's shadow exposes the Intent it wraps. That is how the test sees which
        // activity and URI a tap would open.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("https://acme.platform.example/app/notifications", opened.dataString)
        assertTrue(shadowOf(notification).contentText == "A course was added")

        // A message without a title or body shows none.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("actionLink", "https://acme.platform.example/app") }))
        // The list still holds a single notification, so the third message replaced the second
        // instead of adding another.
        val bare = shadowOf(notifications).allNotifications.single()
        // Joining title and text and comparing the result with "" checks both at once. A null in
        // either would appear as "null" and fail.
        assertEquals("", "${shadowOf(bare).contentTitle}${shadowOf(bare).contentText}")
    }
}
