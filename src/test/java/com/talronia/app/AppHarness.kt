package com.talronia.app

import android.os.Looper
import android.support.v4.app.Fragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talronia.app.ui.root.MainActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.rules.ExternalResource
import org.koin.KoinContext
import org.koin.standalone.StandAloneContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Points the app's API and SSO clients at a local stand-in server for one test and hosts the
 * screens in MainActivity, as the app does.
 */
class AppHarness : ExternalResource() {

    val server = MockWebServer()

    val koin get() = StandAloneContext.koinContext as KoinContext

    lateinit var activity: MainActivity
        private set

    override fun before() {
        server.start()
        System.setProperty("academy.baseUrl", server.url("/").toString())
        System.setProperty("academy.address", server.url("/").toString())
    }

    override fun after() {
        server.shutdown()
        System.clearProperty("academy.baseUrl")
        System.clearProperty("academy.address")
    }

    fun start(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the io threads and the main looper run until the condition holds (10 s at most). */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        idle()
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            idle()
        }
    }

    /** A view of the screen shown in the content container. */
    fun <T : View> find(id: Int): T = screen!!.view!!.findViewById<T>(id)!!

    /** The texts that the view and its children show. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether a Snackbar (an error or a notice) shows in the view's window. */
    fun showsSnackbar(view: View): Boolean = view.javaClass.name.contains("Snackbar") ||
        (view is ViewGroup && (0 until view.childCount).any { showsSnackbar(view.getChildAt(it)) })

    val screen: Fragment? get() = activity.supportFragmentManager.findFragmentById(R.id.content)
}
