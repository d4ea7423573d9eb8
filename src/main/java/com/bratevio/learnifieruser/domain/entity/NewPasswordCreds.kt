/*
 * Holds a new password, its repeated entry and the token sent with them.
 */
package com.bratevio.learnifieruser.domain.entity

class NewPasswordCreds(
    val password: String,
    val confirmPassword: String,
    val token: String,
)
