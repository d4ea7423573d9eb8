/*
 * Carries the academy name, email and password entered for login, each empty by default.
 */
package com.bratevio.learnifieruser.domain.entity

class LoginBundle (
    val academyName: String="",
    val email: String="",
    val password: String="",
    )
