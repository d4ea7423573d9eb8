/*
 * Declares the contract between the academy-name screen and its presenter: the intents the view
 * exposes, the state it renders, and the changes the presenter reduces into that state.
 */
package com.bratevio.learnifieruser.auth.ui.academyname

import com.bratevio.learnifieruser.auth.domain.entity.FieldState
import com.bratevio.learnifieruser.common.base.mvi.MviView
import com.bratevio.learnifieruser.common.base.mvi.Transition
import io.reactivex.Observable

interface AcademyNameView: MviView<AcademyNameView.State> {

    /**
     * These defaults form the presenter's initial state; error keeps the last validation failure
     * until HideError clears it.
     */
    data class State(
            val loading: Boolean = false,
            val addressFieldState: FieldState = FieldState.EMPTY,
            val fieldStateDrawableRes: Int = 0,
            val btnNextEnabled: Boolean = false,

            val error: Throwable? = null
    )


    fun goToSignIn(): Observable<GoToSignInScreen>
    /**
     * Carries the entered name, though the presenter's onTransition does not read it.
     */
    class GoToSignInScreen(val name: String): Transition

    /**
     * Each emission restarts the presenter's subscription to web events; the Boolean value itself
     * is ignored there.
     */
    fun observeWebEventsIntent(): Observable<Boolean>
    fun validateAcademyName(): Observable<Event.ValidateAcademyName>

    sealed class Event {
        class ValidateAcademyName(val name: String) : Event()
    }

    sealed class StateChanges {
        object StartLoading: StateChanges()
        object LoadingFinished: StateChanges()
        /**
         * In the reducer this also sets the field icon and whether Next is enabled.
         */
        class NameValidityChanged(val addressFieldState: FieldState) : StateChanges()

        object HideError : StateChanges()
        class Error(val error: Throwable) : StateChanges()
    }
}
