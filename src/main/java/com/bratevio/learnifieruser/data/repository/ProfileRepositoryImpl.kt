/*
 * Implements ProfileRepository with Rx Observables. Most operations emit one fixed value after a
 * two-second delay, and the profile getter emits a constant ProfileInfo. saveProfilePhoto turns an
 * image URI into a Base64 JPEG string.
 */
package com.bratevio.learnifieruser.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import com.bratevio.learnifieruser.domain.entity.ChangePasswordCreds
import com.bratevio.learnifieruser.domain.entity.ProfileInfo
import com.bratevio.learnifieruser.domain.repository.ProfileRepository
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

class ProfileRepositoryImpl(private val context: Context) : ProfileRepository {

    private val format = Bitmap.CompressFormat.JPEG
    private val quality = 100

    override fun logout(): Observable<*> {
        // By default, delay emits on RxJava's computation scheduler, so subscribers receive "ok"
        // on a different thread from the one that subscribed.
        return Observable.just("ok").delay(2, TimeUnit.SECONDS)
    }

    override fun changePassword(changePasswordCreds: ChangePasswordCreds): Observable<*> {
        return Observable.just("ok").delay(2, TimeUnit.SECONDS)
    }

    override fun saveProfile(profileInfo: ProfileInfo): Observable<*> {
        return Observable.just("").delay(2, TimeUnit.SECONDS)
    }

    override fun saveProfilePhoto(uri: String): Observable<*> {
        // fromCallable defers the decode until subscription and runs it on the subscribing thread.
        // A failure to open or decode the URI arrives as onError.
        return Observable.fromCallable {
            val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, Uri.parse(uri))
            val stream = ByteArrayOutputStream()
            bitmap.compress(format, quality, stream)
            val byteArray = stream.toByteArray()
            bitmap.recycle()
            Base64.encodeToString(byteArray, Base64.DEFAULT)
        }
    }

    override val profile: Observable<ProfileInfo>
        get() = Observable.just(ProfileInfo("test", "test", ""))

}
