/*
 * Exposes connectivity as a Boolean stream and lets callers report a lost connection.
 */
package com.bratevio.learnifieruser.domain.service

import io.reactivex.Observable

interface InternetObserver {

    fun observeInternetConnection(): Observable<Boolean>

    fun notifyConnectionLost()

}
