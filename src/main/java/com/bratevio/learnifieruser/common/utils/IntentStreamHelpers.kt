/*
 * Rx helper that shapes a stream to one element type, with an initial item and optional error
 * recovery.
 */
package com.bratevio.learnifieruser.common.utils

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Casts each item to R and emits startWith first; on error, it resumes with the handler's
 * observable when a handler is given.
 */
private inline fun <T, reified R> Observable<T>.startWithAndErrHandle(startWith: R, noinline errorHandler: ((Throwable) -> Observable<R>)?) =
        cast(R::class.java)
                .startWith(startWith)
                .onErrorResumeNext(errorHandler?.let { Function<Throwable, Observable<R>> { errorHandler(it) } })
