/*
 * Declares the contract of a password sign-up screen in an MVI style: the view exposes three
 * intent streams of Event values, StateChanges lists the single updates a screen can undergo, and
 * State is the immutable snapshot the view is typed with through MviView.
 */
package com.bratevio.learnifieruser.auth.ui.signup.password

import com.bratevio.learnifieruser.common.base.mvi.MviView
import com.bratevio.learnifieruser.domain.ValidationResult

import io.reactivex.Observable

interface SignUpPasswordView : MviView<SignUpPasswordView.State> {

    fun signUpWithCredsIntent(): Observable<Event.SubmitPassword>
    fun passwordChangedIntent(): Observable<Event.PasswordChanged>
    /**
     * WebEvent is a single object with no data, so every emission is the same instance.
     */
    fun observeWebView(): Observable<Event.WebEvent>

    sealed class Event {

        class SubmitPassword(val password: String) : Event()
        class PasswordChanged(val password: String) : Event()
        object WebEvent : Event()
    }


    /**
     * PasswordChanged and ValidationError both carry a FieldState, while the object variants only
     * flip flags such as loading or success.
     */
    sealed class StateChanges {
        class PasswordChanged(val password: String, val passwordState: FieldState) : StateChanges()
        object IncorrectPassword : StateChanges()
        object LoadingStarted : StateChanges()
        object LoadingFinished : StateChanges()
        object Success : StateChanges()
        object HideError : StateChanges()
        class ValidationError(val passwordState: FieldState) : StateChanges()
        class Error(val error: Throwable) : StateChanges()
    }

    enum class FieldState {
        OK, EMPTY, INVALID, REJECTED
    }

    class FieldsValidations(val passwordResult: ValidationResult)

    /**
     * The defaults describe an idle screen: not loading, empty password, FieldState.OK, no success
     * and no error.
     */
    data class State(
            val loading: Boolean = false,
            val password: String = "",
            val passwordState: FieldState = FieldState.OK,
            val success: Boolean = false,
            val error: Throwable? = null
    )
}
