/*
 * Abstraction for anything that can produce a configured OkHttp client.
 */
package com.bratevio.learnifieruser.data.remote

import okhttp3.OkHttpClient

interface OkHttpClientFactory {
    fun create(): OkHttpClient
}
