/*
 * Saves profile fields and, when a photo URI is set, saves the photo after the fields.
 */
package com.bratevio.learnifieruser.profile.domain.interactor

import com.bratevio.learnifieruser.domain.entity.ProfileInfo
import com.bratevio.learnifieruser.domain.repository.ProfileRepository

import io.reactivex.Observable

class SaveProfileUseCase(
        private val profileRepository: ProfileRepository
) {

    fun saveProfileInfo(profileInfo: ProfileInfo): Observable<*> {

        if (profileInfo.profileImgUri == null)
            return profileRepository.saveProfile(profileInfo)

        // flatMap runs the photo save once per item saveProfile emits; if it fails or completes
        // without emitting, the photo is skipped, and only photo-save results come out.
        return profileRepository.saveProfile(profileInfo)
                .flatMap { profileRepository.saveProfilePhoto(profileInfo.profileImgUri!!) }

    }

}
