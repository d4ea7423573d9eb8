/*
 * Hands back the connectivity stream from the injected InternetObserver unchanged, adding no
 * filtering, threading or mapping of its own.
 */
package com.bratevio.learnifieruser.domain.interactor

import com.bratevio.learnifieruser.domain.service.InternetObserver
import io.reactivex.Observable

class ObserveInternetUseCase(private val internetObserver: InternetObserver) {

    fun observe(): Observable<Boolean> {
        return internetObserver.observeInternetConnection()
    }

}
