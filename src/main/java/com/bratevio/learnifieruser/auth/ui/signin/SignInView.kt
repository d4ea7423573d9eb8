/*
 * Contract for a sign-in screen built on the MVI base types: the view exposes user intents as
 * RxJava Observables and renders an immutable State. StateChanges name the updates that can be
 * applied to that State, and the Transition objects name the screens the flow can navigate to.
 */
package com.bratevio.learnifieruser.auth.ui.signin

import com.bratevio.learnifieruser.auth.domain.entity.FieldState
import com.bratevio.learnifieruser.common.base.mvi.MviView
import com.bratevio.learnifieruser.common.base.mvi.Transition
import io.reactivex.Observable

interface SignInView : MviView<SignInView.State> {
    /**
     * Defaults describe the untouched screen: not loading, empty fields marked OK, no error and no
     * success, so `State()` works as a starting value.
     */
    data class State(
        val loading: Boolean = false,
        val credsRejected: Boolean = false,
        val email: String = "",
        val password: String = "",
        val emailState: FieldState = FieldState.OK,
        val passwordState: FieldState = FieldState.OK,
        val success: Boolean = false,
        val error: Throwable? = null
    )

    sealed class Event {
        class EmailChanged(val email: String)
        class PasswordChanged(val password: String)
        class SignInWithCreds(val email: String, val password: String, val academyName: String) :
            Event()
    }

    sealed class StateChanges {
        object StartLoading : StateChanges()
        object CredsRejected : StateChanges()
        object Success : StateChanges()
        /**
         * Carries both field states together so one change can flag either field, or both, at
         * once.
         */
        class ValidationError(val emailState: FieldState, val passwordState: FieldState) :
            StateChanges()

        class Error(val error: Throwable) : StateChanges()
        /**
         * Pairs the new text with its validation result, so field text and field state update in
         * the same step.
         */
        class EmailChanged(val email: String, val emailState: FieldState) : StateChanges()
        class PasswordChanged(val password: String, val passwordState: FieldState) : StateChanges()
        object HideError : StateChanges()
    }

    object GoToMainScreen : Transition
    object GoToSupportScreen : Transition
    object GoToForgotPassword : Transition

    fun observeWebEventsIntent(): Observable<Boolean>
    fun emailChangedIntent(): Observable<Event.EmailChanged>
    fun passwordChangedIntent(): Observable<Event.PasswordChanged>
    /**
     * Each emission carries the email and password together with an academy name.
     */
    fun signInWithCredsIntent(): Observable<Event.SignInWithCreds>
    fun goToForgotPasswordIntent(): Observable<GoToForgotPassword>
}
