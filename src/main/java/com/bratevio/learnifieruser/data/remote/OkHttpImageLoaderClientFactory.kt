/*
 * Builds an OkHttp client that waits up to 30 seconds to connect and 15 seconds between reads.
 */
package com.bratevio.learnifieruser.data.remote

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class OkHttpImageLoaderClientFactory : OkHttpClientFactory {

    override fun create(): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
    }
}
