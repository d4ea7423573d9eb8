/*
 * Passes the password-change credentials straight to ProfileRepository.changePassword, adding no
 * checks, and returns its stream unchanged.
 */
package com.bratevio.learnifieruser.profile.domain.interactor

import com.bratevio.learnifieruser.domain.entity.ChangePasswordCreds
import com.bratevio.learnifieruser.domain.repository.ProfileRepository

class ChangePasswordUseCase(
        private val profileRepository: ProfileRepository
) {

    fun changePassword(creds: ChangePasswordCreds) = profileRepository.changePassword(creds)

}
