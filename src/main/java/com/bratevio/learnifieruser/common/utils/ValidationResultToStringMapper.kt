/*
 * Maps each validation failure to its error message, either as a string resource id or as text
 * resolved through a ResourcesRepository. Both functions pair each failure with the same resource.
 * Their when expressions have no else branch, so they compile only while they cover every failure,
 * and a new failure needs a branch in both.
 */
package com.bratevio.learnifieruser.common.utils

import com.bratevio.learnifieruser.common.R
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.repository.ResourcesRepository

/**
 * Returns only the resource id, so it needs no repository and the caller resolves the text later,
 * e.g. EMAIL_EMPTY gives R.string.err_empty_email.
 */
fun failureToStringRes(failure: ValidationResult.Failure): Int {
    return when (failure) {
        ValidationResult.Failure.EMAIL_INVALID -> R.string.err_invalid_email
        ValidationResult.Failure.EMAIL_EMPTY -> R.string.err_empty_email
        ValidationResult.Failure.PASS_INVALID -> R.string.err_invalid_pass
        // Wrong login credentials get their own message, apart from a password that fails format
        // checks.
        ValidationResult.Failure.PASS_LOGIN_INVALID -> R.string.err_invalid_login_pass
        ValidationResult.Failure.PASS_EMPTY -> R.string.err_empty_pass
        ValidationResult.Failure.PASS_DO_NOT_MATCH -> R.string.err_confirm_pass_do_not_match
        ValidationResult.Failure.NAME_INVALID -> R.string.err_invalid_name
        ValidationResult.Failure.NAME_EMPTY -> R.string.err_empty_name
        ValidationResult.Failure.PHONE_INVALID,
        ValidationResult.Failure.PHONE_EMPTY -> TODO()
    }
}

/**
 * Resolves the same ids as failureToStringRes at call time through res, so the text is whatever
 * that repository returns for each id.
 */
fun failureToString(res: ResourcesRepository, failure: ValidationResult.Failure): String {
    return when (failure) {
        ValidationResult.Failure.EMAIL_INVALID -> res.getString(R.string.err_invalid_email)
        ValidationResult.Failure.EMAIL_EMPTY -> res.getString(R.string.err_empty_email)
        ValidationResult.Failure.PASS_INVALID -> res.getString(R.string.err_invalid_pass)
        ValidationResult.Failure.PASS_LOGIN_INVALID -> res.getString(R.string.err_invalid_login_pass)
        ValidationResult.Failure.PASS_EMPTY -> res.getString(R.string.err_empty_pass)
        ValidationResult.Failure.PASS_DO_NOT_MATCH -> res.getString(R.string.err_confirm_pass_do_not_match)
        ValidationResult.Failure.NAME_INVALID -> res.getString(R.string.err_invalid_name)
        ValidationResult.Failure.NAME_EMPTY -> res.getString(R.string.err_empty_name)
        ValidationResult.Failure.PHONE_INVALID,
        ValidationResult.Failure.PHONE_EMPTY -> TODO()
    }
}
