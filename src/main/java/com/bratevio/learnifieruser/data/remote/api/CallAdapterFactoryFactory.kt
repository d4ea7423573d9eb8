/*
 * Supplies the Retrofit CallAdapter.Factory that RemoteApiFactory adds to each client.
 */
package com.bratevio.learnifieruser.data.remote.api

import retrofit2.CallAdapter

interface CallAdapterFactoryFactory {

    fun create(): CallAdapter.Factory
}
