/*
 * Defines the contract for a set-password screen in an MVI setup. User input arrives as observable
 * intent streams carrying Event values. StateChanges describe updates to the immutable State the
 * view renders. Navigation to support goes through the GoToSupportScreen Transition rather than a
 * State field.
 */
package com.bratevio.learnifieruser.profile.ui.password

import com.bratevio.learnifieruser.common.base.mvi.MviView
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.ValidationResult
import io.reactivex.Observable

/**
 * UI of Set Password Screen.
 */
interface SetUpPasswordView : MviView<SetUpPasswordView.State> {

    /**
     * Carries both the password and its confirmation in one event, whereas passwordEnteredIntent
     * carries only the password.
     */
    fun setPasswordIntent(): Observable<Event.SetPassword>

    fun passwordEnteredIntent(): Observable<Event.PasswordEntered>

    fun confirmPasswordEnteredIntent(): Observable<Event.ConfirmPasswordEntered>

    fun goToSupportIntent(): Observable<GoToSupportScreen>

    /**
     * Web events observed by the view.
     */
    fun observeWebEvents(): Observable<Boolean>

    /**
     * Set Password user events.
     */
    sealed class Event {
        class SetPassword(val pass: String, val confirmPass: String) : Event()
        class PasswordEntered(val pass: String) : Event()
        // Includes the password as well, since a confirmation can only be judged against it.
        class ConfirmPasswordEntered(val pass: String, val confirmPass: String) : Event()
    }

    /**
     * View state changes.
     */
    sealed class StateChanges {
        object StartLoading : StateChanges()
        object FinishLoading : StateChanges()
        /**
         * Carries a new ValidationResult for State.validationResult, which defaults to a result
         * built from an empty set.
         */
        class ValidationChanged(val result: ValidationResult) : StateChanges()
        object HideError : StateChanges()
    }

    /**
     * View states.
     */
    data class State(
        val error: Throwable? = null,
        val loading: Boolean = false,
        val success: Boolean = false,
        val validationResult: ValidationResult = ValidationResult(emptySet())
    )

    // transitions

    /**
     * Go to Support Screen transition.
     */
    object GoToSupportScreen : Transition
}
