/*
 * Runs the profile screen in an MVI style. Each view intent becomes a stream of
 * ProfileView.StateChanges, these streams are merged into one, and reduceState folds each change
 * into a copied ProfileView.State. A picked photo is saved through SaveProfileUseCase on the io
 * scheduler. Confirmed details are typed into an embedded web form through WebInteractor and count
 * as saved once the next page has loaded. Errors and the permission flag are set by one change and
 * cleared by the next, so each shows for a single render.
 */
package com.bratevio.learnifieruser.profile.ui.profile

import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.github.satoshun.reactivex.webkit.data.OnPageFinished
import com.bratevio.learnifieruser.domain.entity.ProfileInfo
import com.bratevio.learnifieruser.domain.exception.PermissionException
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import com.bratevio.learnifieruser.profile.domain.interactor.SaveProfileUseCase
import io.reactivex.Observable
import io.reactivex.functions.Function

class ProfilePresenter(schedulers: SchedulerProvider, private val saveProfileUseCase: SaveProfileUseCase, val webInteractor: WebInteractor) : BaseMviPresenter<ProfileView.State, ProfileView>(schedulers) {
    /**
     * Rendering starts from a default State with no profile, error or loading.
     */
    override fun initialState() = ProfileView.State()

    @Suppress("UNCHECKED_CAST")
    override fun intentStream(): Observable<out Any> {
        // Emits StartLoading, then one SaveProfileSuccess for each value the use case emits. A
        // failure becomes SaveProfileFailed followed by HideError and completes normally, so one
        // failed save does not end the merged intent stream.
        fun saveProfile(profileInfo: ProfileInfo) = saveProfileUseCase.saveProfileInfo(profileInfo)
                .map { ProfileView.StateChanges.SaveProfileSuccess(profileInfo) as ProfileView.StateChanges }
                .startWith(ProfileView.StateChanges.StartLoading)
                .onErrorResumeNext(Function<Throwable, Observable<ProfileView.StateChanges>> { error -> Observable.just(ProfileView.StateChanges.SaveProfileFailed(error), ProfileView.StateChanges.HideError) })
                .subscribeOn(schedulers.io())

        // Changes from all five intents interleave in arrival order and reach the same reducer.
        // Each intent's stream maps to its own change types.
        return Observable.mergeArray(
                intent { v -> v.pickPhotoIntent().switchMap { saveProfile(it.profileInfo) } },
                intent { v -> v.closeDialogIntent().map { ProfileView.StateChanges.CloseDialog } },
                intent { v -> v.openDialogIntent().map { ProfileView.StateChanges.OpenDialog } },
                intent { v ->
                    v.checkPermissionsIntent().flatMap { permissions ->
                        when {
                            // PermissionGranted sets the flag and AfterPermissionGranted clears it
                            // at once, so permissionsGranted is true for one render only. A denial
                            // works the same way through PermissionFailed then HideError.
                            permissions.granted -> Observable.just(ProfileView.StateChanges.PermissionGranted,
                                    ProfileView.StateChanges.AfterPermissionGranted)
                            else -> Observable.just(ProfileView.StateChanges.PermissionFailed(PermissionException()),
                                    ProfileView.StateChanges.HideError)
                        }
                    }
                },
                intent { v ->
                    v.confirmDetailsIntent().switchMap { details ->
                        if (details.profileInfo.firstName.isNotEmpty() && details.profileInfo.lastName.isNotEmpty()) {
                            // Submit the details through the embedded web form
                            webInteractor.fillWebForm(
                                "firstName", details.profileInfo.firstName
                            )
                            // The fields are filled one after another: first name, then last name,
                            // then locale.
                            webInteractor.fillWebForm(
                                "lastName", details.profileInfo.lastName
                            )
                            webInteractor.fillWebForm(
                                "locale", details.profileInfo.language
                            )
                            // The submit button is clicked only after all three fields have been
                            // filled. Because this runs inside switchMap, a new confirm stops the
                            // wait for the earlier page load.
                            webInteractor.performWebClick(".btn.btn-primary.pull-right")
                            // Loading ends when the page that the form leads to has loaded.
                            webInteractor.observeWebEvents()
                                .filter { it is OnPageFinished }
                                .take(1)
                                .map<ProfileView.StateChanges> { ProfileView.StateChanges.SaveProfileSuccess(details.profileInfo) }
                                .startWith(ProfileView.StateChanges.StartLoading)
                        } else Observable.just(
                            ProfileView.StateChanges.Validation(
                                true
                            )
                        )
                    }
                }
        )
    }

    /**
     * Each change matches at most one branch and produces a new State through copy. A change of
     * any other type returns the state unchanged.
     */
    override fun reduceState(state: ProfileView.State, changes: Any): ProfileView.State {
        var newState = state
        if (changes is ProfileView.StateChanges.Validation) {
            newState = newState.copy(validationError = changes.validationError)
        } else if (changes is ProfileView.StateChanges.PermissionGranted) {
            newState = newState.copy(permissionsGranted = true)
        } else if (changes is ProfileView.StateChanges.AfterPermissionGranted) {
            newState = newState.copy(permissionsGranted = false)
        } else if (changes is ProfileView.StateChanges.PermissionFailed) {
            newState = newState.copy(error = changes.error)
        } else if (changes is ProfileView.StateChanges.OpenDialog) {
            newState = newState.copy(dialogOpen = true)
        } else if (changes is ProfileView.StateChanges.CloseDialog) {
            newState = newState.copy(dialogOpen = false)
        } else if (changes is ProfileView.StateChanges.SaveProfileFailed) {
            // A failed save drops the stored profile, stops loading and clears success, and it
            // sets the error that HideError removes on the next change.
            newState = newState.copy(profileInfo = null, error = changes.error, loading = false, success = false)
        } else if (changes is ProfileView.StateChanges.SaveProfileSuccess) {
            // A successful save stores the submitted profile, clears any earlier error and ends
            // loading. This is the same whether the save came from the use case or from the web
            // form.
            newState = newState.copy(success = true, profileInfo = changes.profileInfo, error = null, loading = false)
        } else if (changes is ProfileView.StateChanges.StartLoading) {
            // Only the loading flag changes here, so the profile, error and success values from an
            // earlier save remain until the next result arrives.
            newState = newState.copy(loading = true)
        } else if (changes is ProfileView.StateChanges.HideError) {
            newState = newState.copy(error = null)
        }
        return newState
    }
}
