/*
 * Checks a login bundle by running separate email and password validators and merging their two
 * ValidationResults into one with the plus operator.
 */
package com.bratevio.learnifieruser.domain.interactor

import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.entity.LoginBundle

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ValidateUserCredsUseCase(
        private val validateEmailUseCase: ValidateEmailUseCase,
        private val validatePasswordUseCase: ValidatePasswordUseCase
) {

    /**
     * zip pairs the nth result of each validator, so nothing comes out until both have emitted,
     * and the stream ends when either source completes or fails.
     */
    fun validate(creds: LoginBundle) =
            Observable.zip(
                    validateEmailUseCase.validate(creds.email),
                    validatePasswordUseCase.validate(creds.password),
                    BiFunction<ValidationResult, ValidationResult, ValidationResult> { t1, t2 -> t1 + t2 }
            )

}
