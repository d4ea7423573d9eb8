/*
 * Validates a password change by running three checks and zipping their results into one
 * ChangePasswordValidationResult. The checks are the current password, the new password and the
 * new password's match with its confirmation. Both passwords use the full pattern rules of
 * ValidatePasswordUseCase.validate.
 */
package com.bratevio.learnifieruser.domain.interactor

import com.bratevio.learnifieruser.domain.ChangePasswordValidationResult
import com.bratevio.learnifieruser.domain.ValidationResult
import io.reactivex.Observable
import io.reactivex.functions.Function3

class ValidatePasswordChangedUseCase(
        private val validatePasswordUseCase: ValidatePasswordUseCase,

        // only compares the new password with its confirmation
        private val validatePasswordConfirmUseCase: ValidatePasswordConfirmUseCase2
) {

    fun validate(
            password: String,
            newPassword: String,
            confirmPassword: String
    ): Observable<ChangePasswordValidationResult> {
        // Each source is a single-value fromCallable, so zip emits exactly one combined result and
        // all three checks run independently. Example: current "", a valid new password and a
        // differing confirmation give (PASS_EMPTY, ok, PASS_DO_NOT_MATCH).
        return Observable.zip(
                validatePasswordUseCase.validate(password),
                validatePasswordUseCase.validate(newPassword),
                validatePasswordConfirmUseCase.validate(newPassword,confirmPassword),
                Function3 { t1: ValidationResult, t2: ValidationResult, t3: ValidationResult ->
                    ChangePasswordValidationResult(t1, t2, t3)
                })
    }

}
