/*
 * Supplies the Retrofit Converter.Factory that RemoteApiFactory adds for converting request and
 * response bodies.
 */
package com.bratevio.learnifieruser.data.remote.api

import retrofit2.Converter

interface ConverterFactoryFactory {

    fun create(): Converter.Factory
}
