/*
 * Decorates a Retrofit call adapter so the RxJava streams it builds fail with remapped errors:
 * adapt lets the wrapped adapter create the Single, Observable, Flowable, Completable or Maybe,
 * then routes any failure through mapException, which can notify the InternetObserver and rebuild
 * the error with this Retrofit instance's converters.
 */
package com.bratevio.learnifieruser.data.remote

import android.content.Context

import com.bratevio.learnifieruser.data.remote.entity.dto.ErrorHolder
import com.bratevio.learnifieruser.domain.service.InternetObserver

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

internal class RxCallAdapterWrapper<R, T>(val context: Context,
                                          val internetObserver: InternetObserver,
                                          val retrofit: Retrofit,
                                          val wrapped: CallAdapter<R, T>) : CallAdapter<R, T> {

    override fun responseType(): Type = wrapped.responseType()

    override fun adapt(call: Call<R>): T {
        // Any other return type passes through untouched; success values are never altered, only
        // the error signal is replaced.
        return when (val adapted = wrapped.adapt(call)) {
            is Single<*> -> adapted.onErrorResumeNext { throwable: Throwable -> Single.error(mapException(throwable)) }
            is Observable<*> -> adapted.onErrorResumeNext { throwable: Throwable -> Observable.error(mapException(throwable)) }
            is Flowable<*> -> adapted.onErrorResumeNext { throwable: Throwable -> Flowable.error(mapException(throwable)) }
            is Completable -> adapted.onErrorResumeNext { throwable: Throwable -> Completable.error(mapException(throwable)) }
            is Maybe<*> -> adapted.onErrorResumeNext { throwable: Throwable -> Maybe.error(mapException(throwable)) }
            else -> adapted
        } as T
    }

    // Reports lost connectivity and turns HTTP error bodies into domain errors.
    private fun mapException(exception: Throwable): Throwable {
        var throwable = exception

        // Timeouts and DNS failures count as lost connectivity, yet the original exception is
        // still what gets returned.
        if (throwable is SocketTimeoutException || throwable is UnknownHostException) internetObserver.notifyConnectionLost()
        if (throwable is HttpException) {
            // An HTTP error without a body is returned unchanged.
            val error = throwable.response().errorBody() ?: return throwable
            try {
                throwable = retrofit.responseBodyConverter<ErrorHolder>(ErrorHolder::class.java, emptyArray()).convert(error)!!
                        .toDomain(throwable.response().code())
            } catch (e: IOException) {
            }

        }
        return throwable
    }
}
