/*
 * Boots the real launch path under Robolectric with native graphics, so drawing produces actual
 * pixels. A MockWebServer shared by the whole class is started before any test, and its URL is
 * published through the academy.baseUrl system property. start() then builds whatever activity the
 * package's launch intent names and waits until that activity starts another one. It builds
 * MainActivity from that captured intent and renders the decor view to a PNG. After all tests the
 * server is shut down and the property cleared.
 */
package com.talronia.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.talronia.app.ui.root.MainActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would (the manifest's launcher activity, TemplateApp as the
 * application) with the API pointed at a local server, saves the first screen to
 * target/first-screen.png and prints its name. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the merged manifest, and the !! stops the run if the
        // package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The component class is loaded by name, so the test follows whichever launcher the
        // manifest declares. setup() drives it through create, start and resume.
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup()
        var next: Intent? = null
        // Each pass sleeps 20 ms and drains the main looper so that posted work runs. The loop
        // ends only once an activity has been started.
        while (next == null) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
        }
        // Robolectric records the started intent but does not launch it, so MainActivity is built
        // from that intent to keep its data and extras.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = main.window.decorView
        // The bitmap takes the decor view's laid-out size. A width or height of zero makes
        // createBitmap throw, so the view must be laid out by this point.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the JVM's working directory.
        val file = File("target/first-screen.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A null fragment prints as "null" in the message below.
        val screen = main.supportFragmentManager.findFragmentById(R.id.content)
        println("First screen: ${screen?.javaClass?.simpleName} (saved to ${file.path})")
    }

    companion object {
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            System.setProperty("academy.baseUrl", server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            // Clearing the property keeps later classes in the same JVM from reading the URL of a
            // stopped server.
            System.clearProperty("academy.baseUrl")
        }
    }
}
