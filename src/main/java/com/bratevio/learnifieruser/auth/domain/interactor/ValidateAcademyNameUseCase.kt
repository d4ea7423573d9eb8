/*
 * Forwards an academy name to ValidateAcademyNameService and returns the stream of field states
 * that service produces, unchanged.
 */
package com.bratevio.learnifieruser.auth.domain.interactor

import com.bratevio.learnifieruser.auth.domain.entity.FieldState
import com.bratevio.learnifieruser.auth.domain.service.ValidateAcademyNameService
import io.reactivex.Observable

class ValidateAcademyNameUseCase(private val validateAcademyNameService: ValidateAcademyNameService) {

    fun validateName(name: String): Observable<FieldState> = validateAcademyNameService.validate(name)
}
