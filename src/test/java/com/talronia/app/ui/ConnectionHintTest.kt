/*
 * Runs MainPresenter against a hand-made InternetObserver whose connection stream is a
 * PublishSubject. RxJava's computation scheduler is swapped for a TestScheduler, so delays elapse
 * only when the test advances the clock. Every rendered MainView.State is recorded, and only the
 * latest one is checked. The scenario shows that dropping the connection again within the
 * two-second delay cancels the pending hide.
 */
package com.talronia.app.ui

import android.view.View
import com.bratevio.learnifieruser.domain.interactor.ObserveInternetUseCase
import com.bratevio.learnifieruser.data.scheduler.SchedulerProviderImpl
import com.bratevio.learnifieruser.domain.service.InternetObserver
import com.talronia.app.ui.root.MainPresenter
import com.talronia.app.ui.root.MainView
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

/** MainPresenter shows the offline hint while offline and hides it two seconds after reconnecting. */
class ConnectionHintTest {

    /**
     * Virtual time: nothing scheduled on it runs until advanceTimeBy moves the clock past its due
     * time.
     */
    private val clock = TestScheduler()
    private val connection = PublishSubject.create<Boolean>()
    /**
     * Filled by render; each assertion reads only the last entry.
     */
    private val states = mutableListOf<MainView.State>()

    /**
     * Removes the scheduler handler after each test so that other tests get the real computation
     * scheduler.
     */
    @After
    fun resetClock() = RxJavaPlugins.reset()

    @Test
    fun aConnectionLostWithinTwoSecondsOfReconnectingKeepsTheHint() {
        // Installed before the presenter is built, so delays on the computation scheduler use the
        // test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val internet = object : InternetObserver {
            override fun observeInternetConnection(): Observable<Boolean> = connection
            override fun notifyConnectionLost() {}
        }
        // Schedulers.trampoline runs work right away on the calling thread, so each onNext below
        // is handled before the next line runs.
        MainPresenter(SchedulerProviderImpl(Schedulers.trampoline()), ObserveInternetUseCase(internet), {}, {}, {}).attachView(object : MainView {
            override fun observeInternet(): Observable<Boolean> = Observable.just(true)
            override fun selectTabIntent() = Observable.never<com.bratevio.learnifieruser.common.base.mvi.Transition>()
            override fun render(viewState: MainView.State) { states += viewState }
        })

        connection.onNext(false)
        connection.onNext(true)
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(View.GONE, states.last().showConnectionHint)

        connection.onNext(false)
        connection.onNext(true)
        // Only one of the two seconds passes before the connection drops again. Two more seconds
        // later the hint is still visible, so the pending hide was dropped.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        connection.onNext(false)
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, states.last().showConnectionHint)
    }
}
