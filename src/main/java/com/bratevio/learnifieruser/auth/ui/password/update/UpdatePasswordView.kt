/*
 * Defines the contract for a password-update screen built on MviView. The view exposes three
 * Observable streams of Events, and State holds what it renders. StateChanges names each step that
 * can move one State to the next, and Transitions adds a Transition subtype for the outcome after
 * a successful request.
 */
package com.bratevio.learnifieruser.auth.ui.password.update

import com.bratevio.learnifieruser.common.base.mvi.MviView
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.ValidationResult

import io.reactivex.Observable

interface UpdatePasswordView : MviView<UpdatePasswordView.State> {
  /**
   * A State built with no arguments starts valid, without an error and not loading.
   */
  data class State(
    val validationResult: ValidationResult = ValidationResult.ok,
    var error: Throwable? = null,
    val loading: Boolean = false
  )

  sealed class StateChanges {
    object StartLoading : StateChanges()
    object RequestSuccess : StateChanges()
    class RequestFailed(val error: Throwable) : StateChanges()
    object HideError : StateChanges()
  }

  sealed class Transitions : Transition {
    object RequestSuccessTransition : Transitions()
  }

  sealed class Event {
    class ResetPass(val pass: String,val confirmPass: String,val token:String) :
      Event()

    class PasswordEntered(val pass: String) : Event()

    class ConfirmPasswordEntered(val pass: String, val confirmPass: String) : Event()
  }

  fun passwordEntered(): Observable<Event.PasswordEntered>

  fun confirmPasswordEntered(): Observable<Event.ConfirmPasswordEntered>

  fun resetPasswordIntent(): Observable<Event.ResetPass>
}
