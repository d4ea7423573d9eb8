/*
 * Checks a password and emits one ValidationResult per subscription, computed lazily through
 * fromCallable. validate applies an emptiness check and then PATTERN_PASSWORD, while validate2 and
 * validate3 stop at the emptiness check and accept any non-empty string.
 */
package com.bratevio.learnifieruser.domain.interactor

import com.bratevio.learnifieruser.domain.PATTERN_PASSWORD
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.validatePattern
import io.reactivex.Observable

class ValidatePasswordUseCase {

    fun validate(password: String): Observable<ValidationResult> {
        return Observable.fromCallable {
            // Emptiness is tested before the pattern, so "" always reports PASS_EMPTY rather than
            // PASS_INVALID.
            if (password.isEmpty()) {
                ValidationResult.fail(ValidationResult.Failure.PASS_EMPTY)
            } else if (!validatePattern(password, PATTERN_PASSWORD)) {
                ValidationResult.fail(ValidationResult.Failure.PASS_INVALID)
            } else {
                ValidationResult.ok
            }
        }
    }


   /**
    * Called by ValidatePasswordConfirmUseCase.validate2, and any non-empty password such as "a"
    * yields ok here whatever PATTERN_PASSWORD would say.
    */
   fun validate2(password: String):Observable<ValidationResult>{
       return Observable.fromCallable {
           if (password.isEmpty()) {
               ValidationResult.fail(ValidationResult.Failure.PASS_EMPTY)
           } else {
               ValidationResult.ok
           }
       }
   }


   /**
    * Same body as validate2: an empty password gives PASS_EMPTY and anything else gives ok.
    */
   fun validate3(password: String):Observable<ValidationResult>{
       return Observable.fromCallable {
           if (password.isEmpty()) {
               ValidationResult.fail(ValidationResult.Failure.PASS_EMPTY)
           } else {
               ValidationResult.ok
           }
       }
   }



}
