/*
 * Validates an academy name remotely: it builds a domain name from the raw input and sends it to
 * the API. The reply's valid flag becomes OK or INVALID, so IDLE and EMPTY are never emitted.
 */
package com.bratevio.learnifieruser.auth.data.service

import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import com.bratevio.learnifieruser.auth.composeDomainName
import com.bratevio.learnifieruser.auth.domain.entity.FieldState
import com.bratevio.learnifieruser.auth.domain.service.ValidateAcademyNameService
import com.bratevio.learnifieruser.data.remote.entity.dto.request.ValidateAcademyNameRequest
import io.reactivex.Observable

class ValidateAcademyNameServiceImpl(private val api: IxtazaApi) : ValidateAcademyNameService {

    override fun validate(name: String): Observable<FieldState> {
        return api.validateAcademyName(ValidateAcademyNameRequest(composeDomainName(name)))
                .map { if (it.valid) FieldState.OK else FieldState.INVALID }
    }
}
