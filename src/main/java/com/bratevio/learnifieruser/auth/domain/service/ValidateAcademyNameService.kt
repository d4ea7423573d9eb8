/*
 * Declares checking an academy name, emitting FieldState values as an Observable.
 */
package com.bratevio.learnifieruser.auth.domain.service

import com.bratevio.learnifieruser.auth.domain.entity.FieldState

import io.reactivex.Observable

interface ValidateAcademyNameService {
    fun validate(name: String): Observable<FieldState>
}
