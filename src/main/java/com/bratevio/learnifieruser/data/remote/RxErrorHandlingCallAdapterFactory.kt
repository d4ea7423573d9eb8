/*
 * Lets Retrofit build RxJava 2 adapters as usual, then wraps each one in RxCallAdapterWrapper so
 * its errors are remapped; the Context and InternetObserver given here are handed to every
 * wrapper.
 */
package com.bratevio.learnifieruser.data.remote

import android.content.Context

import com.bratevio.learnifieruser.domain.service.InternetObserver

import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RxErrorHandlingCallAdapterFactory(private val context: Context, private val internetObserver: InternetObserver) : CallAdapter.Factory() {
    /**
     * Created once per factory and shared by every get call.
     */
    private val originalFactory: RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = originalFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>
        return RxCallAdapterWrapper<Any, Any>(context, internetObserver, retrofit, adapter)
    }
}
