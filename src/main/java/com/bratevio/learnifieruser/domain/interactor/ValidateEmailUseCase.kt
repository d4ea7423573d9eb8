/*
 * Checks an email string and emits one ValidationResult: EMAIL_EMPTY for empty input,
 * EMAIL_INVALID when validatePattern rejects it against PATTERN_EMAIL, otherwise ok.
 */
package com.bratevio.learnifieruser.domain.interactor

import com.bratevio.learnifieruser.domain.PATTERN_EMAIL
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.validatePattern
import io.reactivex.Observable

class ValidateEmailUseCase {

    fun validate(email: String): Observable<ValidationResult> {
        // fromCallable defers the check until subscription, and each subscription runs it again
        // and emits exactly one result.
        return Observable.fromCallable {
            if (email.isEmpty()) {
                ValidationResult.fail(ValidationResult.Failure.EMAIL_EMPTY)
            } else if (!validatePattern(email, PATTERN_EMAIL)) {
                ValidationResult.fail(ValidationResult.Failure.EMAIL_INVALID)
            } else {
                ValidationResult.ok
            }
        }
    }

}
