/*
 * Reports internet reachability as a stream of booleans. ReactiveNetwork connectivity changes
 * drive the outer switchMap. While connected, each BehaviorSubject value starts a fresh
 * reachability probe, whether it is the initial value or one from notifyConnectionLost. The chain
 * subscribes on the io scheduler.
 */
package com.bratevio.learnifieruser.data.service

import android.content.Context
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.InternetObserver
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class InternetObserverImpl(
        private val context: Context,
        private val schedulers: SchedulerProvider
) : InternetObserver {

    /**
     * Starts with true so a subscriber that is already connected is probed at once; the emitted
     * value itself is never read.
     */
    private val connectionPublisher: Subject<Boolean> = BehaviorSubject.createDefault(true)

    override fun observeInternetConnection(): Observable<Boolean> {
        return ReactiveNetwork.observeNetworkConnectivity(context)
                .switchMap { connectivity ->
                    if (connectivity.state == NetworkInfo.State.CONNECTED) {
                        // Each connection-lost notification re-checks actual internet reachability
                        connectionPublisher.switchMap {
                            // Emits one true per trigger, after the first successful probe; false
                            // comes only from a non-CONNECTED state.
                            ReactiveNetwork.observeInternetConnectivity()
                                    .filter { it }
                                    .take(1)
                        }
                    } else Observable.just(false)
                }
                .subscribeOn(schedulers.io())
    }

    override fun notifyConnectionLost() {
        connectionPublisher.onNext(false)
    }
}
