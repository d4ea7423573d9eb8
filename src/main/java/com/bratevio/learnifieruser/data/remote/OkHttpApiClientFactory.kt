package com.bratevio.learnifieruser.data.remote

import com.bratevio.learnifieruser.data.remote.entity.dto.CookieR
import com.bratevio.learnifieruser.data.remote.entity.dto.toDomain
import com.bratevio.learnifieruser.domain.service.SessionManager
import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * The API client keeps the cookies that the server's answers set in the session: those with an
 * expiry as the auth cookie, and every answer's cookies as the login cookie.
 */
class OkHttpApiClientFactory(private val sessionManager: SessionManager) : OkHttpClientFactory {

    override fun create(): OkHttpClient {
        return baseBuilder()
            .addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                val headers = response.headers("Set-Cookie")
                if (headers.isNotEmpty()) {
                    if (headers.any { it.contains("Expires=") }) {
                        sessionManager.saveAuthCookie(CookieR.from(headers).toDomain())
                    }
                    sessionManager.saveLoginCookie(headers.joinToString(";"))
                }
                response
            }
            .build()
    }

    companion object {

        /**
         * The "academy.address" setting, when given (such as a server on this machine),
         * takes the place of the scheme, host and port of every request.
         */
        private const val ACADEMY_ADDRESS = "academy.address"

        private fun baseBuilder(): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
            val address = System.getProperty(ACADEMY_ADDRESS)?.let { HttpUrl.parse(it) } ?: return builder
            return builder.addInterceptor { chain ->
                val url = chain.request().url().newBuilder()
                    .scheme(address.scheme()).host(address.host()).port(address.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }

        /**
         * The SSO login service keeps no session of its own, so its client stores no cookies.
         */
        fun getSSOLoginClient(): OkHttpClient = baseBuilder().build()
    }
}
