/*
 * Checks a phone string and emits one ValidationResult: PHONE_EMPTY for empty input, PHONE_INVALID
 * when validatePattern rejects it against PATTERN_PHONE, otherwise ok.
 */
package com.bratevio.learnifieruser.domain.interactor

import com.bratevio.learnifieruser.domain.PATTERN_PHONE
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.validatePattern
import io.reactivex.Observable

class ValidatePhoneUseCase {

    fun validate(phone: String): Observable<ValidationResult> {
        return Observable.fromCallable {
            // Emptiness is tested first, so "" reports PHONE_EMPTY rather than PHONE_INVALID.
            if (phone.isEmpty()) {
                ValidationResult.fail(ValidationResult.Failure.PHONE_EMPTY)
            } else if (!validatePattern(phone, PATTERN_PHONE)) {
                ValidationResult.fail(ValidationResult.Failure.PHONE_INVALID)
            } else {
                ValidationResult.ok
            }
        }
    }

}
