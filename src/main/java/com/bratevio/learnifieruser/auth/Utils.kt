/*
 * Builds the full login, logout and device-token URLs for an academy and normalizes academy
 * domains, with every rule chosen by the build flavor. The three endpoint builders share one
 * pattern: a private helper returns scheme and authority, and `Uri.Builder` appends a fixed path.
 * The authority from these helpers already carries a path prefix, so the final URL is that prefix
 * followed by the endpoint path. Only the "stage" and "prod" flavors are handled by name.
 */
package com.bratevio.learnifieruser.auth

import android.net.Uri
import com.bratevio.learnifieruser.BuildConfig

private const val PATH_LOGIN = "tokenlogin/login"
private const val PATH_LOGOUT = "tokenlogin/logout"
private const val PATH_REGISTER_DEVICE_TOKEN = "device/register"

fun formLoginEndpoint(academyDomain: String): String {
    val (scheme, authority) = schemeAndAuthority(academyDomain)
    return Uri.Builder()
        .scheme(scheme)
        .encodedAuthority(authority)
        .appendEncodedPath(PATH_LOGIN)
        .build()
        .toString()
}

fun pushDeviceTokenEndpoint(academyDomain: String): String {
    val (scheme, authority) = schemeAndAuthorityBase(academyDomain)
    return Uri.Builder()
        .scheme(scheme)
        .encodedAuthority(authority)
        .appendEncodedPath(PATH_REGISTER_DEVICE_TOKEN)
        .build()
        .toString()
}

fun formLogoutEndpoint(academyDomain: String): String {
    val (scheme, authority) = schemeAndAuthority(academyDomain)
    return Uri.Builder()
        .scheme(scheme)
        .encodedAuthority(authority)
        .appendEncodedPath(PATH_LOGOUT)
        .build()
        .toString()
}



/**
 * The two values are destructured by position as (scheme, authority). Any flavor other than stage
 * or prod gives an empty scheme and authority.
 */
private fun schemeAndAuthorityBase(academyDomain: String): List<String> =
    when {
        BuildConfig.FLAVOR == "stage" -> listOf("https", "$academyDomain:9000/aleweb/lapi")
        BuildConfig.FLAVOR == "prod" -> listOf("https", "$academyDomain/a1/lapi")
        else -> listOf("","")
    }

private fun schemeAndAuthority(academyDomain: String): List<String> =
    when {
        BuildConfig.FLAVOR == "stage" -> listOf("https", "$academyDomain:9000/loginsite")
        BuildConfig.FLAVOR == "prod" -> listOf("https", "$academyDomain/login")
        else -> listOf("","")
    }

/**
 * Prod turns "acme" into "acme.platform.example", while stage keeps the domain unchanged. Any
 * other flavor throws.
 */
fun composeDomainName(domain: String): String =
    when {
        BuildConfig.FLAVOR == "stage" -> domain
        BuildConfig.FLAVOR == "prod" -> "$domain.platform.example"
        else -> throw RuntimeException("unknown flavor type")
    }

fun formAcademyDomain(academyUrl:String): String {
   return when {
        BuildConfig.FLAVOR == "stage" -> academyUrl
        BuildConfig.FLAVOR == "prod" -> {
            val uri = Uri.parse(academyUrl)
            val (scheme,authority) = listOf(uri.scheme, uri.authority)
            Uri.Builder()
                .scheme(scheme)
                .encodedAuthority(authority)
                .build()
                .toString()
        }
        else -> throw RuntimeException("unknown flavor type")
    }

}
