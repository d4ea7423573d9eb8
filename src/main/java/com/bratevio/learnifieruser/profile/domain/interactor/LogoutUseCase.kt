/*
 * Delegates logout to ProfileRepository and returns its stream without further handling.
 */
package com.bratevio.learnifieruser.profile.domain.interactor

import com.bratevio.learnifieruser.domain.repository.ProfileRepository

class LogoutUseCase(
        private val profileRepository: ProfileRepository
) {

    fun logout() = profileRepository.logout()

}
