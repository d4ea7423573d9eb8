/*
 * Declares the contract of an MVI profile screen: the view exposes each user action as an
 * Observable of one Event subtype and is described by a single immutable State. StateChanges names
 * discrete outcomes, some carrying a ProfileInfo, Throwable or flag that correspond to State's
 * fields.
 */
package com.bratevio.learnifieruser.profile.ui.profile

import com.bratevio.learnifieruser.common.base.mvi.MviView
import com.bratevio.learnifieruser.domain.entity.ProfileInfo
import io.reactivex.Observable

interface ProfileView : MviView<ProfileView.State> {

    /**
     * Events with a payload are classes so each emission carries its own data; payload-free events
     * are singleton objects.
     */
    sealed class Event {
        class PickPhoto(val profileInfo: ProfileInfo) : Event()
        object CloseDialog : Event()
        object OpenDialog : Event()
        class ConfirmDetails(val profileInfo: ProfileInfo) : Event()
        class CheckPermissions(val granted: Boolean) : Event()
    }

    /**
     * Every field has a default, so State() is an empty screen with no profile, no error and all
     * flags false.
     */
    data class State(
        val profileInfo: ProfileInfo? = null,
        val error: Throwable? = null,
        val loading: Boolean = false,
        val success: Boolean = false,
        val logout: Boolean = false,
        val dialogOpen: Boolean = false,
        val permissionsGranted: Boolean = false,
        val validationError: Boolean = false
    )

    sealed class StateChanges {
        class Validation(val validationError: Boolean) : StateChanges()
        object StartLoading : StateChanges()
        class SaveProfileSuccess(val profileInfo: ProfileInfo) : StateChanges()
        class SaveProfileFailed(val error: Throwable) : StateChanges()
        object OpenDialog : StateChanges()
        object CloseDialog : StateChanges()
        object PermissionGranted : StateChanges()
        object AfterPermissionGranted : StateChanges()
        class PermissionFailed(val error: Throwable) : StateChanges()
        object HideError : StateChanges()
    }

    /**
     * Each intent stream is typed to its own Event subtype, so a subscriber needs no type checks
     * or casts.
     */
    fun pickPhotoIntent(): Observable<Event.PickPhoto>

    fun closeDialogIntent(): Observable<Event.CloseDialog>

    fun openDialogIntent(): Observable<Event.OpenDialog>

    fun confirmDetailsIntent(): Observable<Event.ConfirmDetails>

    fun checkPermissionsIntent(): Observable<Event.CheckPermissions>
}
