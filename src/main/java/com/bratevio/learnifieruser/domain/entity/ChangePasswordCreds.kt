/*
 * Holds a new password and its repeated entry for a password change.
 */
package com.bratevio.learnifieruser.domain.entity

class ChangePasswordCreds(
    val password: String,
    val confirmPassword: String,
)
