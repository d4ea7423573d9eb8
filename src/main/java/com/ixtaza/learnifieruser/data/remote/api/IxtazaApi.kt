/*
 * Declares the Retrofit HTTP endpoints used for login, logout, token exchange, domain validation
 * and password reset. Methods taking `@Url` get a complete URL per call, such as those built in
 * `Utils`, while annotated paths resolve against the base URL of the Retrofit instance. Methods
 * returning `Completable` or `Observable` run when subscribed, and methods returning `Call` run
 * only when the caller executes or enqueues them.
 */
package com.ixtaza.learnifieruser.data.remote.api

import com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequest
import com.bratevio.learnifieruser.data.remote.entity.dto.request.LoginRequestWithDomain
import com.bratevio.learnifieruser.data.remote.entity.dto.request.ResetPasswordRequest
import com.bratevio.learnifieruser.data.remote.entity.dto.request.TokenBody
import com.bratevio.learnifieruser.data.remote.entity.dto.request.TokenRequest
import com.bratevio.learnifieruser.data.remote.entity.dto.request.ValidateAcademyNameRequest
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.RealmsResponse
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.ResetPasswordResponse
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.TokenResponse
import com.bratevio.learnifieruser.data.remote.entity.dto.responce.ValidateAcademyNameResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface IxtazaApi {

    /**
     * `Completable` discards the response body and signals only success or failure.
     */
    @POST
    fun logout(@Url loginBaseUrl: String, @Body token: TokenBody): Completable

    @POST
    fun loginWithToken(@Url loginBaseUrl: String, @Body token: TokenBody): Completable

    @POST
    fun sendToken(@Url sendTokenURLString: String, @Body token: TokenBody): Completable

    /**
     * This path differs from `getLoginTokenReturnCall`, which posts to "token/getLoginToken"
     * without the "loginservice" prefix.
     */
    @POST("loginservice/token/getLoginToken")
    fun getLoginToken(@Body tokenRequest: TokenRequest): Observable<TokenResponse>

    @POST("token/getLoginToken")
    fun getLoginTokenReturnCall(@Body tokenRequest: TokenRequest): Call<TokenResponse>

    /**
     * Sends the exchange id as a query parameter with no request body.
     */
    @POST("token/exchange")
    fun ssoTokenExchange(
        @Query("exchangeId") exchangeId: String
    ): Call<TokenResponse>

    /**
     * Both validate methods hit the same path and differ only in how the result is delivered.
     */
    @POST("loginservice/token/validateDomain")
    fun validateAcademyName(@Body validateAcademyNameRequest: ValidateAcademyNameRequest): Observable<ValidateAcademyNameResponse>

    @POST("loginservice/token/validateDomain")
    fun validateAcademyNameReturnResponse(@Body validateAcademyNameRequest: ValidateAcademyNameRequest): Call<ValidateAcademyNameResponse>

    /**
     * These two overloads post to the same path and are chosen by the request body's type.
     */
    @POST("ulogin/email")
    fun login(@Body loginRequest: LoginRequest): Call<RealmsResponse>

    @POST("ulogin/email")
    fun login(@Body loginRequest: LoginRequestWithDomain): Call<RealmsResponse>

    @POST
    fun resetPassword(@Url url: String, @Body resetPasswordRequest: ResetPasswordRequest): Call<ResetPasswordResponse>

    /**
     * As a `fun interface`, it can be supplied as a lambda that returns a ready API instance.
     */
    fun interface Factory {
        fun create(): IxtazaApi
    }

}
