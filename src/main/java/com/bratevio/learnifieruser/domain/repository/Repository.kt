/*
 * Contract offering clear(), whose default stream never emits or completes.
 */
package com.bratevio.learnifieruser.domain.repository

import io.reactivex.Observable

interface Repository {

    fun clear(): Observable<Any> = Observable.never<Any>()

}
