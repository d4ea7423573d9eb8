/*
 * Turns taps on the bottom bar into Transition events for MainPresenter and renders the
 * presenter's offline-hint state. It also gives RootNavigator and RootCoordinator a live activity
 * and bar controller to drive screens. On a fresh start it picks the first screen from an incoming
 * link or the LOGGED_IN extra, and later links arrive through onNewIntent. Back presses go to the
 * top fragment first, then to the navigator, and only then to the default handling. The tab and
 * badge setters marshal their work onto the UI thread, so they can be called from other threads.
 */
package com.talronia.app.ui.root

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bratevio.learnifieruser.common.base.BackPressHandler
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.common.utils.LEFT
import com.bratevio.learnifieruser.common.utils.MIDDLE
import com.bratevio.learnifieruser.common.utils.RIGHT
import com.bratevio.learnifieruser.common.widget.BottomNavigationView
import com.hannesdorfmann.mosby3.mvi.MviActivity
import com.talronia.app.R
import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.navigation.RootNavigator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Intent extra key; LaunchActivity sets it to the auto-login result, and onCreate reads it with a
 * default of false.
 */
const val LOGGED_IN = "LOGGED_IN"

/**
 * Hosts every screen in R.id.content over the bottom navigation's three tabs ("left", "middle",
 * "right"), and shows a hint while offline.
 */
class MainActivity : MviActivity<MainView, MainPresenter>(), MainView, BottomNavigationViewController {

    private val navigator: RootNavigator by inject()
    private val coordinator: RootCoordinator by inject()

    /**
     * A PublishSubject does not replay, so taps made before the presenter subscribes through
     * selectTabIntent are lost.
     */
    private val tabSelections = PublishSubject.create<Transition>()

    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var connectionHint: View
    /**
     * Created on the first showNotificationBadge call and reused afterwards.
     */
    private var notificationBadge: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        connectionHint = findViewById<View>(R.id.tv_connection_hint)!!
        // Reselection uses the same handler, so tapping the current tab emits its event again.
        bottomNavigation.setOnNavigationItemSelectedListener { onTabChosen(it.itemId) }
        bottomNavigation.setOnNavigationItemReselectedListener { onTabChosen(it.itemId) }
        // Runs before the start-screen choice below, so the navigator and coordinator already
        // point at this activity when they are called.
        rebind()
        // A recreated activity skips this and keeps the screens it restored.
        if (savedInstanceState == null) {
            val link = intent.data?.toString()
            when {
                // A data URI wins over the flag: a link opened with LOGGED_IN true still goes to
                // onEmailLinkOpened.
                link != null -> coordinator.onEmailLinkOpened(link)
                intent.getBooleanExtra(LOGGED_IN, false) -> coordinator.goToMainScreen()
                else -> coordinator.goToChooseAcademy()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passes on links that arrive while the activity is already running; intents without data
        // are ignored.
        intent.data?.let { coordinator.onEmailLinkOpened(it.toString()) }
    }

    override fun onBackPressed() {
        val top = supportFragmentManager.findFragmentById(R.id.content)
        // A BackPressHandler fragment that returns true consumes the press; otherwise the
        // navigator gets a turn, and only if it declines does the default handling run.
        if (top is BackPressHandler && top.onBackPress()) return
        if (navigator.onBackPressed()) return
        super.onBackPressed()
    }

    /**
     * Mosby calls this to get the presenter, which Koin supplies.
     */
    override fun createPresenter(): MainPresenter = get()

    /**
     * Emits a single true, so the presenter's outer switchMap subscribes to the connectivity use
     * case only once.
     */
    override fun observeInternet(): Observable<Boolean> = Observable.just(true)

    override fun selectTabIntent(): Observable<Transition> = tabSelections

    override fun render(viewState: MainView.State) {
        // showConnectionHint holds a View visibility constant (VISIBLE or GONE), which is assigned
        // directly.
        connectionHint.visibility = viewState.showConnectionHint
    }

    /** Hands the navigator and the coordinator this activity again. */
    fun rebind() {
        navigator.activity = this
        coordinator.bottomNavigationViewController = this
    }

    override fun showBottomNavigationView(show: Boolean) {
        bottomNavigation.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showBottomNavigationViewAnimated(show: Boolean) {
        // Made visible first so a hide animation can be seen; the target is 0 to show and the
        // bar's height to hide (a 56 px bar slides down 56 px), and the end action sets the final
        // visibility.
        bottomNavigation.visibility = View.VISIBLE
        bottomNavigation.animate()
            .translationY(if (show) 0f else bottomNavigation.height.toFloat())
            .withEndAction { showBottomNavigationView(show) }
    }

    fun switchToMainTab() {
        // Goes through the runOnUiThread setter below, so it checks the left item on the UI
        // thread.
        setBottomNavigationButtonSelected(LEFT)
    }

    fun getSelectedBottomTabId(): Int = bottomNavigation.selectedItemId

    // The page's JavaScript interface calls these three on the web view's own thread.
    fun setBottomNavigationButtonEnabled(button: String, enabled: Boolean) = runOnUiThread {
        // An unknown button name maps to null, so the call does nothing.
        tabItem(button)?.isEnabled = enabled
    }

    fun setBottomNavigationButtonSelected(button: String) = runOnUiThread {
        tabItem(button)?.isChecked = true
    }

    /** A count on the middle (notifications) tab. */
    fun showNotificationBadge(count: Int, show: Boolean) = runOnUiThread {
        // The badge is built once, on the UI thread; later calls change only its text and
        // visibility.
        val badge = notificationBadge ?: createBadge().also { notificationBadge = it }
        badge.text = count.toString()
        badge.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun createBadge(): TextView {
        // Walks the bar's view tree: its first child is taken as the menu container, and that
        // container's child at index 1 as the middle item.
        val menuView = bottomNavigation.getChildAt(0) as ViewGroup
        val middleItem = menuView.getChildAt(1) as ViewGroup
        return TextView(this).apply {
            setBackgroundColor(Color.parseColor("#C62828"))
            setTextColor(Color.WHITE)
            textSize = 10f
            setPadding(6, 0, 6, 0)
            // Placed at the item's top end with wrap-content size.
            middleItem.addView(this, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }

    /**
     * Unknown ids emit nothing, and returning true lets the bar show the item as selected.
     */
    private fun onTabChosen(itemId: Int): Boolean {
        when (itemId) {
            R.id.menu_item_left -> tabSelections.onNext(MainView.Event.GoToMainScreen)
            R.id.menu_item_middle -> tabSelections.onNext(MainView.Event.GoToNotifications)
            R.id.menu_item_right -> tabSelections.onNext(MainView.Event.GoToSettingsScreen)
        }
        return true
    }

    /**
     * Maps the LEFT, MIDDLE and RIGHT names to menu items; any other string gives null.
     */
    private fun tabItem(button: String): MenuItem? = when (button) {
        LEFT -> bottomNavigation.menu.findItem(R.id.menu_item_left)
        MIDDLE -> bottomNavigation.menu.findItem(R.id.menu_item_middle)
        RIGHT -> bottomNavigation.menu.findItem(R.id.menu_item_right)
        else -> null
    }
}
