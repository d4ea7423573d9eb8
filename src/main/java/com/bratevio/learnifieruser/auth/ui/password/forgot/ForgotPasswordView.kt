/*
 * Sets the contract between the forgot-password screen and its presenter. The view emits three
 * intent streams, and the presenter answers with one-shot navigation transitions, a rendered
 * State, and the StateChanges its reducer folds into that State.
 */
package com.bratevio.learnifieruser.auth.ui.password.forgot

import com.bratevio.learnifieruser.common.base.mvi.MviView
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.ValidationResult
import io.reactivex.Observable

interface ForgotPasswordView : MviView<ForgotPasswordView.State> {

    fun resetPasswordIntent(): Observable<Event.ResetPassword>

    fun goToSupportIntent(): Observable<Transitions.GoToSupportScreen>

    /**
     * The Boolean is only a trigger; the presenter ignores its value.
     */
    fun observeWebEvents(): Observable<Boolean>

    sealed class Event {
        class ResetPassword(val email: String) : Event()
    }

    sealed class Transitions : Transition {
        object ResetPassSuccessTransition : Transitions()
        object GoToSupportScreen : Transitions()
    }

    /**
     * The default state is not loading, has no error, and holds a validation result built from an
     * empty set.
     */
    data class State(
        val loading: Boolean = false,
        val validationResult: ValidationResult = ValidationResult(setOf()),
        var error: Throwable? = null
    )

    sealed class StateChanges {
        object StartLoading : StateChanges()
        object FinishLoading : StateChanges()
        class ValidationChanged(val result: ValidationResult) : StateChanges()
        object RequestSuccess : StateChanges()
        class Error(val error: Throwable) : StateChanges()
        object HideError : StateChanges()
    }

}
