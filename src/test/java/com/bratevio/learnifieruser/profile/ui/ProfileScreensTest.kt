/*
 * Exercises the profile set-up, password set-up, notification, problem-report and settings screens
 * in MainActivity through AppHarness. Screens that RootNavigator can open are navigated to; the
 * others are placed straight into the content container by show. Academy web forms are driven
 * through the off-screen WebView, so the tests wait on the last evaluated script and fire
 * page-finished callbacks by hand. The photo tests register a camera app, grant permissions, tap
 * the picker dialog's items and pass results to the fragment themselves.
 */
package com.bratevio.learnifieruser.profile.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import com.bratevio.learnifieruser.auth.ui.sso_login.login.SSOLoginFragment
import com.bratevio.learnifieruser.domain.service.WebInteractor
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsFragment
import com.bratevio.learnifieruser.profile.ui.profile.ProfileFragment
import com.bratevio.learnifieruser.profile.ui.reportproblem.ReportProblemFragment
import com.talronia.app.AppHarness
import com.talronia.app.R
import com.talronia.app.navigation.RootNavigator
import com.talronia.app.ui.settings.SettingsFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** Profile set-up, password set-up, notification settings, report a problem and settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    @get:Rule
    val app = AppHarness()

    private fun <T : View> find(id: Int): T = app.find(id)
    private val navigator get() = app.koin.get<RootNavigator>()
    private val offScreenWebView get() = app.koin.get<WebInteractor>().getWebView() as WebView
    /**
     * orEmpty gives an empty string before any script has run, so the contains checks return false
     * instead of throwing inside waitUntil.
     */
    private fun lastScript() = shadowOf(offScreenWebView).lastEvaluatedJavascript.orEmpty()

    /**
     * Puts the fragment into the content container directly; commitNow applies it at once, so find
     * works right after this call.
     */
    private fun show(fragment: Fragment) {
        app.start()
        app.activity.supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commitNow()
        app.idle()
        Thread.sleep(350) // the screens ignore taps in their first 300 ms
    }

    @Test
    fun profileDetailsAreConfirmedThroughTheAcademyForm() {
        app.start()
        navigator.showSetupProfile()
        app.idle()
        Thread.sleep(350)
        find<Button>(R.id.btn_confirm).performClick()
        // Confirming with both name fields empty shows this error.
        app.waitUntil { find<TextView>(R.id.tv_error).text == "Enter your first and last name" }

        find<EditText>(R.id.et_firstname).setText("Ada")
        find<EditText>(R.id.et_lastname).setText("Lovelace")
        find<Spinner>(R.id.spinner).setSelection(11)
        find<Button>(R.id.btn_confirm).performClick()
        // Valid details end in a script naming the page's submit selector, and progress then shows
        // until the page reports it is done.
        app.waitUntil { lastScript().contains("querySelector('.btn.btn-primary.pull-right')") }
        app.waitUntil { find<View>(R.id.progress).visibility == View.VISIBLE }
        // When the confirm_details page finishes, progress hides and the button is enabled again.
        shadowOf(offScreenWebView).webViewClient.onPageFinished(offScreenWebView, "https://acme.academy-platform.example/login/confirm_details")
        app.waitUntil { find<View>(R.id.progress).visibility == View.GONE && find<Button>(R.id.btn_confirm).isEnabled }
    }

    @Test
    fun theCameraOpensOnlyWithAFileForThePhoto() {
        app.start()
        navigator.showSetupProfile()
        app.idle()
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Registers a camera activity so the capture intent resolves.
        shadowOf(app.activity.packageManager).addResolveInfoForIntent(capture, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "camera.example"; name = "Camera" }
        })
        // Camera and storage permissions are granted up front, so no permission prompt blocks the
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Taps the photo, then list item 1 of the dialog, which is the camera choice; item 0 is
        // the gallery choice used in the next test.
        val takePhoto = {
            find<View>(R.id.iv_photo).performClick()
            app.idle()
            shadowOf((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).listView).performItemClick(1)
            app.idle()
        }
        // A file where the images folder should be leaves no place for the photo.
        val images = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "images")
        // Creates the Pictures folder, clears any earlier images folder, then creates a plain file
        // with that name.
        images.parentFile!!.mkdirs()
        images.deleteRecursively()
        images.createNewFile()
        takePhoto()
        // With the file blocking the folder, no capture activity is started.
        assertEquals(null, shadowOf(app.activity).nextStartedActivityForResult)

        // After the file is deleted, the next try starts the capture intent.
        images.delete()
        takePhoto()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(app.activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun aPhotoFromTheGalleryIsSavedWithTheProfile() {
        app.start()
        navigator.showSetupProfile()
        app.idle()
        find<View>(R.id.iv_photo).performClick()
        app.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        shadowOf(dialog.listView).performItemClick(0)
        app.idle()
        // The gallery choice starts a GET_CONTENT pick for a result; its requestCode is used again
        // below.
        val pick = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        // A real 4 by 4 PNG in a temporary file, so the chosen image can be decoded.
        val photo = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Delivers the pick result to the fragment itself, because Robolectric does not return
        // one.
        app.screen!!.onActivityResult(pick.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.waitUntil { find<View>(R.id.progress).visibility == View.VISIBLE }
        app.waitUntil { find<View>(R.id.progress).visibility == View.GONE }
        // Progress shows and then hides, and no Snackbar appears in the window.
        assertFalse("no error is shown", app.showsSnackbar(app.activity.window.decorView))
    }

    @Test
    fun passwordSetUpChecksTheFieldsAndSubmitsTheForm() {
        app.start()
        navigator.showSetNewPassword()
        app.idle()
        Thread.sleep(350)
        // On this screen the set-password button reads Sign in.
        assertEquals("Sign in", find<Button>(R.id.btn_set_password).text.toString())
        find<EditText>(R.id.et_password).setText("letters123")
        find<EditText>(R.id.et_re_type_password).setText("letters124")
        app.waitUntil { find<TextView>(R.id.tv_error).text.contains("do not match") }
        // The text of the mismatched field turns colorPrimary.
        assertEquals(ContextCompat.getColor(app.activity, R.color.colorPrimary), find<EditText>(R.id.et_re_type_password).currentTextColor)

        find<EditText>(R.id.et_re_type_password).setText("letters123")
        find<Button>(R.id.btn_set_password).performClick()
        // A matching pair ends in a script naming the page's submit-button selector.
        app.waitUntil { lastScript().contains("querySelector('.btn.btn-lg.btn-block.btn-primary')") }
        // Finishing on a set-password link page after the submit is what makes the error show.
        shadowOf(offScreenWebView).webViewClient.onPageFinished(offScreenWebView, "https://acme.academy-platform.example/setPassword/link::x")
        app.waitUntil { find<TextView>(R.id.tv_error).visibility == View.VISIBLE }

        find<View>(R.id.tv_support).performClick()
        // The support link loads its page into the off-screen WebView.
        app.waitUntil { shadowOf(offScreenWebView).lastLoadedUrl == "https://support.academy-platform.example/hc/en-us" }
    }

    @Test
    fun notificationsShowTheStoredSettingAndSaveAChange() {
        show(NotificationsFragment())
        // Loading ends with the stored setting switched on and progress hidden.
        app.waitUntil { find<Switch>(R.id.switcher_notification).isChecked && find<View>(R.id.progress).visibility == View.GONE }
        // One tap turns the setting off, and progress hides once the save ends.
        find<Switch>(R.id.switcher_notification).performClick()
        app.waitUntil { !find<Switch>(R.id.switcher_notification).isChecked && find<View>(R.id.progress).visibility == View.GONE }
    }

    @Test
    fun aProblemIsSentOnlyWithADescription() {
        show(ReportProblemFragment())
        val toolbar = find<Toolbar>(R.id.toolbar)
        // The send item starts disabled while the description is empty.
        app.waitUntil { !toolbar.menu.findItem(R.id.menu_item_send).isEnabled }
        find<EditText>(R.id.et_problem_descriptions).setText("The video does not start")
        app.waitUntil { toolbar.menu.findItem(R.id.menu_item_send).isEnabled }
        // Triggers the send item as a menu tap would.
        toolbar.menu.performIdentifierAction(R.id.menu_item_send, 0)
        // A sent report clears the field and shows the thank-you text somewhere in the window.
        app.waitUntil { find<EditText>(R.id.et_problem_descriptions).text.isEmpty() }
        assertTrue(app.texts(app.activity.window.decorView).contains("Thank you, the problem was reported"))
    }

    @Test
    fun settingsOpenTheirTargetsAndLogOut() {
        show(SettingsFragment())
        find<View>(R.id.tv_privacy_policy).performClick()
        // The privacy policy opens through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)

        find<View>(R.id.tv_profile).performClick()
        app.waitUntil { app.screen is ProfileFragment }

        // The profile tap replaced the settings screen, so settings is put back before logging
        // out.
        app.activity.supportFragmentManager.beginTransaction().replace(R.id.content, SettingsFragment()).commitNow()
        // An empty 200 for the logout request.
        app.server.enqueue(MockResponse())
        find<View>(R.id.btn_logout).performClick()
        app.waitUntil { app.screen is SSOLoginFragment }
        // Checks only that some request reached the server before the SSO login showed.
        assertFalse(app.server.takeRequest().path.isNullOrEmpty())
    }
}
