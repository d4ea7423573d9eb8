/*
 * Validates a password and, only if that passes, checks that the confirmation equals it. Otherwise
 * the password's own failure is emitted unchanged. validate applies the full
 * ValidatePasswordUseCase.validate rules, while validate2 applies only its emptiness check.
 */
package com.bratevio.learnifieruser.domain.interactor

import com.bratevio.learnifieruser.domain.ValidationResult
import io.reactivex.Observable

class ValidatePasswordConfirmUseCase(
        private val validatePasswordUseCase: ValidatePasswordUseCase
) {

    fun validate(password: String, confirm: String): Observable<ValidationResult> {
        return validatePasswordUseCase.validate(password)
                .flatMap {
                    if (it.isOk()) {
                        Observable.fromCallable {
                            // Exact, case-sensitive String equality, and the confirmation itself
                            // is never validated.
                            if (password == confirm) {
                                ValidationResult.ok
                            } else {
                                ValidationResult.fail(ValidationResult.Failure.PASS_DO_NOT_MATCH)
                            }
                        }
                    } else {
                        // Example: password "" with confirm "x" emits PASS_EMPTY, not
                        // PASS_DO_NOT_MATCH.
                        Observable.just(it)
                    }
                }
    }


    /**
     * Same chaining but through ValidatePasswordUseCase.validate2, so a non-empty password that
     * fails PATTERN_PASSWORD still reaches the match check.
     */
    fun validate2(password: String, confirm: String):Observable<ValidationResult>{
        return validatePasswordUseCase.validate2(password)
                .flatMap {
                    if (it.isOk()) {
                        Observable.fromCallable {
                            if (password == confirm) {
                                ValidationResult.ok
                            } else {
                                ValidationResult.fail(ValidationResult.Failure.PASS_DO_NOT_MATCH)
                            }
                        }
                    } else {
                        Observable.just(it)
                    }
                }
    }
}
