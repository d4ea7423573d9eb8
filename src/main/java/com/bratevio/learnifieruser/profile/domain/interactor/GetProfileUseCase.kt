/*
 * Returns the repository's profile stream as is, reading the property on each call.
 */
package com.bratevio.learnifieruser.profile.domain.interactor

import com.bratevio.learnifieruser.domain.repository.ProfileRepository

class GetProfileUseCase(private val profileRepository: ProfileRepository) {

    fun getProfile() = profileRepository.profile
}
