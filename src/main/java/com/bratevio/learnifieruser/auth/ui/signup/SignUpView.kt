/*
 * Defines the sign-up screen's contract as Rx streams: the view emits user actions as Events and
 * renders one immutable State. Each StateChanges subtype carries values for only some of State's
 * fields, such as one field's text with its FieldState, or all three FieldStates together.
 * FieldState records each field's validation outcome.
 */
package com.bratevio.learnifieruser.auth.ui.signup

import com.bratevio.learnifieruser.common.base.mvi.MviView
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.ValidationResult
import io.reactivex.Observable

/**
 * Each intent method returns a stream of the matching Event, so input arrives as observables
 * rather than callbacks.
 */
interface SignUpView : MviView<SignUpView.State> {

    fun firstNameChangedIntent(): Observable<Event.FirstNameChanged>
    fun lastNameChangedIntent(): Observable<Event.LastNameChanged>
    fun emailChangedIntent(): Observable<Event.EmailChanged>

    fun signUpWithCredsIntent(): Observable<Event.SignUpWithCreds>
    /**
     * WebEvent is a singleton object carrying no data, so only the fact of emission matters.
     */
    fun observeWebView(): Observable<Event.WebEvent>
    fun goToSignInScreenIntent(): Observable<GoToSignInScreen>


    /**
     * Defaults describe a blank form: not loading, no success, error null, every field OK.
     */
    data class State(
        val loading: Boolean = false,
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val firstNameState: FieldState = FieldState.OK,
        val lastNameState: FieldState = FieldState.OK,
        val emailState: FieldState = FieldState.OK,
        val success:Boolean = false,
        val error: Throwable? = null
    )

    sealed class Event {
        class FirstNameChanged(val firstName: String) : Event()
        class LastNameChanged(val lastName: String) : Event()
        class EmailChanged(val email: String) : Event()

        // Carries all three field values together at submit time.
        class SignUpWithCreds(
                val firstName: String,
                val lastName: String,
                val email: String
        ) : Event()

        object WebEvent : Event()

    }

    sealed class StateChanges {
        class FirstNameChanged(
                val firstName: String,
                val firstNameState: FieldState
        ) : StateChanges()

        class LastNameChanged(
                val lastName: String,
                val lastNameState: FieldState
        ) : StateChanges()

        class EmailChanged(
                val email: String,
                val emailState: FieldState
        ) : StateChanges()

        object StartLoading : StateChanges()
        object Success : StateChanges()
        object HideError : StateChanges()
        /**
         * Replaces all three field states at once and carries no field text.
         */
        class ValidationError(
                val firstNameState: FieldState,
                val lastNameState: FieldState,
                val emailState: FieldState
        ): StateChanges()

        class Error(val error: Throwable) : StateChanges()

        object SomethingWentWrong : StateChanges()
    }

    /**
     * Navigation is a Transition, separate from the Event hierarchy.
     */
    object GoToSignInScreen : Transition

    class FieldsValidations(
            val firstNameResult: ValidationResult,
            val lastNameResult: ValidationResult,
            val emailResult: ValidationResult
    )

    /**
     * OK is each field's default, so an untouched form shows no field errors.
     */
    enum class FieldState {
        OK, EMPTY, INVALID
    }
}
