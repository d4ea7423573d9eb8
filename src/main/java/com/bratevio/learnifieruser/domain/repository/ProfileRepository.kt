/*
 * Declares the profile operations the profile use cases call: the profile stream, saving fields
 * and photo, changing the password and logging out.
 */
package com.bratevio.learnifieruser.domain.repository

import com.bratevio.learnifieruser.domain.entity.ChangePasswordCreds
import com.bratevio.learnifieruser.domain.entity.ProfileInfo

import io.reactivex.Observable

interface ProfileRepository {

    val profile: Observable<ProfileInfo>

    /**
     * Returns Observable<*>, so callers can rely on emission, completion or error, but not on a
     * typed value.
     */
    fun saveProfile(profileInfo: ProfileInfo): Observable<*>

    fun saveProfilePhoto(uri: String): Observable<*>

    fun changePassword(changePasswordCreds: ChangePasswordCreds): Observable<*>

    fun logout(): Observable<*>

}
