/*
 * Checks a name and emits one ValidationResult per subscription. validate tests emptiness and then
 * PATTERN_NAME, while validate2 tests emptiness only.
 */
package com.bratevio.learnifieruser.domain.interactor

import com.bratevio.learnifieruser.domain.PATTERN_NAME
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.validatePattern
import io.reactivex.Observable

class ValidateNameUseCase {

    fun validate(name: String): Observable<ValidationResult> {
        return Observable.fromCallable {
            // Emptiness is tested first, so "" reports NAME_EMPTY rather than NAME_INVALID.
            if (name.isEmpty()) {
                ValidationResult.fail(ValidationResult.Failure.NAME_EMPTY)
            } else if (!validatePattern(name, PATTERN_NAME)) {
                ValidationResult.fail(ValidationResult.Failure.NAME_INVALID)
            } else {
                ValidationResult.ok
            }
        }
    }


    /**
     * Any non-empty name yields ok here, even one that validate would reject as NAME_INVALID.
     */
    fun validate2(name: String):Observable<ValidationResult>{
        return Observable.fromCallable {
            if (name.isEmpty()) {
                ValidationResult.fail(ValidationResult.Failure.NAME_EMPTY)
            }else{
                ValidationResult.ok
            }
        }
    }

}
