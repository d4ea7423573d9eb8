/*
 * Runs the sign-up screen as an MVI presenter that turns view events into state changes, drives a
 * sign-up form inside a web page and reports when that page signals a problem. intentStream merges
 * one stream per user action. Field edits are validated one at a time as the user types, while a
 * submit is checked by validateCreds first. Only a fully valid submit fills and clicks the web
 * form. reduceState folds each change into an immutable State copy, and onTransition runs the one
 * navigation side effect.
 */
package com.bratevio.learnifieruser.auth.ui.signup

import com.github.satoshun.reactivex.webkit.data.OnPageStarted
import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidateNameUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import io.reactivex.Observable
import io.reactivex.functions.Function3

/**
 * goToSignInScreen is nullable and defaults to null, so navigation is skipped when no callback is
 * supplied.
 */
class SignUpPresenter(
    schedulers: SchedulerProvider,
    private val validateNameUseCase: ValidateNameUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val webInteractor: WebInteractor,
    private var goToSignInScreen: (() -> Unit)? = null
) : BaseMviPresenter<SignUpView.State, SignUpView>(schedulers) {

    /**
     * Starts from State's default values, so every field begins empty with whatever field state
     * State declares by default.
     */
    override fun initialState(): SignUpView.State {
        return SignUpView.State()
    }

    /**
     * Each intent block maps one view stream to the values the presenter emits. GoToSignInScreen
     * is the value onTransition matches on, and the rest are the change types reduceState handles.
     * switchMap throughout means a new event cancels the work still pending for the previous one.
     */
    override fun intentStream(): Observable<out Any> {
        return Observable.merge(
            listOf(
                intent {
                    it.goToSignInScreenIntent()
                        .switchMap {
                            // The click payload is ignored, and only the navigation marker is
                            // emitted.
                            Observable.just(SignUpView.GoToSignInScreen)
                        }
                },
                intent { it.observeWebView()
                    .switchMap {
                        // Each observeWebView emission replaces the earlier subscription to web
                        // events. Only page-start events whose URL contains the marker text pass,
                        // and each becomes SomethingWentWrong, which the reducer turns into a
                        // stopped load with an error.
                        webInteractor.observeWebEvents()
                            .filter { it is OnPageStarted && it.url.contains("sreg.details::") }
                            .map {
                                SignUpView.StateChanges.SomethingWentWrong
                            }
                    }
                },
                intent {
                    it.firstNameChangedIntent()
                        .switchMap {
                            // A blank name counts as OK without calling the use case, so a field
                            // the user has not filled yet is not flagged while typing. For
                            // example, "  " yields FirstNameChanged("  ", OK), and emptiness is
                            // only reported on submit through validateCreds.
                            if (it.firstName.isBlank())
                                Observable.just(
                                    SignUpView.StateChanges.FirstNameChanged(
                                        it.firstName,
                                        SignUpView.FieldState.OK
                                    )
                                )
                            else
                                validateNameUseCase.validate2(it.firstName).map { result ->
                                    SignUpView.StateChanges.FirstNameChanged(
                                        it.firstName,
                                        if (!result.isOk) SignUpView.FieldState.INVALID else SignUpView.FieldState.OK
                                    )
                                }
                        }
                },
                intent {
                    it.lastNameChangedIntent()
                        .switchMap {
                            // Same rule as the first name: blank is OK locally, and anything else
                            // goes through validate2.
                            if (it.lastName.isBlank())
                                Observable.just(
                                    SignUpView.StateChanges.LastNameChanged(
                                        it.lastName,
                                        SignUpView.FieldState.OK
                                    )
                                )
                            else
                                validateNameUseCase.validate2(it.lastName).map { result ->
                                    SignUpView.StateChanges.LastNameChanged(
                                        it.lastName,
                                        if (!result.isOk) SignUpView.FieldState.INVALID else SignUpView.FieldState.OK
                                    )
                                }
                        }
                },
                intent {
                    it.emailChangedIntent()
                        .switchMap {
                            // Blank email is also OK while typing, and only non-blank input is
                            // passed to the email use case.
                            if (it.email.isBlank())
                                Observable.just(
                                    SignUpView.StateChanges.EmailChanged(
                                        it.email,
                                        SignUpView.FieldState.OK
                                    )
                                )
                            else
                                validateEmailUseCase.validate(it.email).map { result ->
                                    SignUpView.StateChanges.EmailChanged(
                                        it.email,
                                        if (!result.isOk) SignUpView.FieldState.INVALID else SignUpView.FieldState.OK
                                    )
                                }
                        }
                },
                intent {
                    // A submit is validated before anything touches the web page, and a repeated
                    // submit drops any validation still in flight.
                    it.signUpWithCredsIntent()
                        .switchMap(::validateCreds)
                        .switchMap {
                            // validateCreds emits either the original SignUpWithCreds (all fields
                            // OK) or a ValidationError, so the branch is chosen by type.
                            when (it) {
                                is SignUpView.Event.SignUpWithCreds -> {
                                    // The three fields are filled before the save click so the
                                    // page submits the entered values. StartLoading is emitted
                                    // once these calls return, and nothing here waits for the
                                    // page's response, which arrives through the web-event stream.
                                    webInteractor.fillWebForm("givenName", it.firstName)
                                    webInteractor.fillWebForm("surname", it.lastName)
                                    webInteractor.fillWebForm("primaryEmail", it.email)
                                    webInteractor.performWebClick(".primary.save")
                                    Observable.just(SignUpView.StateChanges.StartLoading)
                                }
                                else -> Observable.just(it as SignUpView.StateChanges.ValidationError)
                            }
                        }
                }
            )
        )
    }

    /**
     * Zips the three validation results into FieldsValidations and maps them to one FieldState per
     * field, where the first listed failure decides between EMPTY and INVALID. For example, first
     * name "" with fails [NAME_EMPTY], a last name whose first failure is something else, and a
     * valid email give ValidationError(EMPTY, INVALID, OK).
     */
    private fun validateCreds(creds: SignUpView.Event.SignUpWithCreds): Observable<Any> {
        return Observable.zip(
            validateNameUseCase.validate2(creds.firstName),
            validateNameUseCase.validate2(creds.lastName),
            validateEmailUseCase.validate(creds.email),
            Function3 { firstNameResult: ValidationResult, lastNameResult: ValidationResult, emailResult: ValidationResult ->
                SignUpView.FieldsValidations(
                    firstNameResult,
                    lastNameResult,
                    emailResult
                )
            }
        )
            .map {
                // Each field starts as OK and is downgraded only when its result is not OK.
                var firstName = SignUpView.FieldState.OK
                var lastName = SignUpView.FieldState.OK
                var email = SignUpView.FieldState.OK
                if (!it.firstNameResult.isOk) {
                    firstName =
                        if (it.firstNameResult.fails.elementAt(0) == ValidationResult.Failure.NAME_EMPTY)
                            SignUpView.FieldState.EMPTY
                        else
                            SignUpView.FieldState.INVALID
                }
                if (!it.lastNameResult.isOk) {
                    lastName =
                        if (it.lastNameResult.fails.elementAt(0) == ValidationResult.Failure.NAME_EMPTY)
                            SignUpView.FieldState.EMPTY
                        else
                            SignUpView.FieldState.INVALID

                }
                if (!it.lastNameResult.isOk) {
                    lastName =
                        if (it.lastNameResult.fails.elementAt(0) == ValidationResult.Failure.NAME_EMPTY)
                            SignUpView.FieldState.EMPTY
                        else
                            SignUpView.FieldState.INVALID

                }
                // Email emptiness is recognised by EMAIL_EMPTY rather than the NAME_EMPTY failure
                // used for names.
                if (!it.emailResult.isOk) {
                    email =
                        if (it.emailResult.fails.elementAt(0) == ValidationResult.Failure.EMAIL_EMPTY)
                            SignUpView.FieldState.EMPTY
                        else
                            SignUpView.FieldState.INVALID

                }
                // Any non-OK field yields one ValidationError carrying all three states, so the
                // reducer overwrites every field state in one step, including resetting OK fields.
                if (firstName != SignUpView.FieldState.OK || lastName != SignUpView.FieldState.OK || email != SignUpView.FieldState.OK) {
                    SignUpView.StateChanges.ValidationError(
                        firstName,
                        lastName,
                        email
                    )
                } else {
                    // The same creds instance is passed on unchanged so the caller's
                    // SignUpWithCreds branch matches and uses the submitted values.
                    creds
                }
            }
    }

    /**
     * Only GoToSignInScreen triggers work here, and any other transition is ignored.
     */
    override fun onTransition(transition: Transition) {
        when (transition) {
            is SignUpView.GoToSignInScreen -> {
                goToSignInScreen?.invoke()
            }
        }
    }

    private fun oneTimeErrorEvent(error: Throwable): Observable<SignUpView.StateChanges> {
        return Observable.just(
            SignUpView.StateChanges.Error(error),
            SignUpView.StateChanges.HideError
        )
    }

    /**
     * Each change produces a copy of the previous state. For example, StartLoading followed by
     * SomethingWentWrong moves loading from true back to false and sets the "Email already in use"
     * error while keeping the field values.
     */
    override fun reduceState(
        state: SignUpView.State,
        changes: Any
    ): SignUpView.State {
        // Change types not listed leave the state as it is. Every field change clears the error,
        // but ValidationError leaves loading and error untouched.
        var stateX = state
        // @formatter:off
        when (changes) {
            is SignUpView.StateChanges.FirstNameChanged -> stateX = stateX.copy(firstName = changes.firstName, firstNameState = changes.firstNameState, error = null)
            is SignUpView.StateChanges.LastNameChanged -> stateX = stateX.copy(lastName = changes.lastName, lastNameState = changes.lastNameState, error = null)
            is SignUpView.StateChanges.EmailChanged -> stateX = stateX.copy(email = changes.email, emailState = changes.emailState, error = null)
            is SignUpView.StateChanges.StartLoading -> stateX = stateX.copy(loading = true, success = false, error = null)
            is SignUpView.StateChanges.Success -> stateX = stateX.copy(loading = false, success = true, error = null)
            is SignUpView.StateChanges.Error -> stateX = stateX.copy(loading = false, success = false, error = changes.error)
            is SignUpView.StateChanges.ValidationError -> stateX = stateX.copy(firstNameState = changes.firstNameState, lastNameState = changes.lastNameState, emailState = changes.emailState, success = false)
            is SignUpView.StateChanges.HideError -> stateX = stateX.copy(error = null)
            is SignUpView.StateChanges.SomethingWentWrong -> stateX = stateX.copy(loading = false, success = false, error = IllegalArgumentException("Email already in use"))
        }
        // @formatter:on
        return stateX
    }
}
