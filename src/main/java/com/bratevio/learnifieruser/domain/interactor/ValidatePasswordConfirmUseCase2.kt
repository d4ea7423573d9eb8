/*
 * Compares a password with its confirmation by exact string equality and emits ok or
 * PASS_DO_NOT_MATCH. Neither value's emptiness or pattern is checked, so two empty strings yield
 * ok.
 */
package com.bratevio.learnifieruser.domain.interactor

import com.bratevio.learnifieruser.domain.ValidationResult
import io.reactivex.Observable

class ValidatePasswordConfirmUseCase2 {


    fun validate(password: String, confirm: String):Observable<ValidationResult>{
        return Observable.fromCallable {
            if (password == confirm) {
                ValidationResult.ok
            } else {
                ValidationResult.fail(ValidationResult.Failure.PASS_DO_NOT_MATCH)
            }
        }
    }
}
