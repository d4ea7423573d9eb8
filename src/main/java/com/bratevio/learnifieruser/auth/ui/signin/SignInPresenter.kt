/*
 * Drives a sign-in screen in an MVI style. Each view intent (email edits, password edits, web page
 * events, the sign-in action) becomes a stream of change objects; intentStream merges these
 * streams, and reduceState folds each change into SignInView.State. A sign-in action is first
 * checked locally by validateCreds. Only when both fields pass is the credentials use case called
 * on the io scheduler; otherwise a ValidationError goes straight to the reducer. GoToMainScreen
 * and GoToSupportScreen are handled in onTransition, which calls the optional constructor
 * callbacks that unbindIntents later clears.
 */
package com.bratevio.learnifieruser.auth.ui.signin

import com.github.satoshun.reactivex.webkit.data.OnPageFinished
import com.bratevio.learnifieruser.auth.domain.entity.FieldState
import com.bratevio.learnifieruser.auth.domain.entity.FieldState.EMPTY
import com.bratevio.learnifieruser.auth.domain.entity.FieldState.IDLE
import com.bratevio.learnifieruser.auth.domain.entity.FieldState.INVALID
import com.bratevio.learnifieruser.auth.domain.entity.FieldState.OK
import com.bratevio.learnifieruser.auth.domain.interactor.SignInWithCredsUseCase
import com.bratevio.learnifieruser.auth.ui.academyname.AcademyNameView
import com.bratevio.learnifieruser.auth.ui.signin.SignInView.Event
import com.bratevio.learnifieruser.auth.ui.signin.SignInView.GoToMainScreen
import com.bratevio.learnifieruser.auth.ui.signin.SignInView.State
import com.bratevio.learnifieruser.auth.ui.signin.SignInView.StateChanges
import com.bratevio.learnifieruser.auth.ui.signin.SignInView.StateChanges.CredsRejected
import com.bratevio.learnifieruser.auth.ui.signin.SignInView.StateChanges.PasswordChanged
import com.bratevio.learnifieruser.common.base.BaseMviPresenter
import com.bratevio.learnifieruser.common.base.mvi.Transition
import com.bratevio.learnifieruser.domain.ValidationResult
import com.bratevio.learnifieruser.domain.ValidationResult.Failure.EMAIL_EMPTY
import com.bratevio.learnifieruser.domain.ValidationResult.Failure.PASS_EMPTY
import com.bratevio.learnifieruser.domain.entity.LoginBundle
import com.bratevio.learnifieruser.domain.exception.HttpException
import com.bratevio.learnifieruser.domain.interactor.ValidateEmailUseCase
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordUseCase
import com.bratevio.learnifieruser.domain.scheduler.SchedulerProvider
import com.bratevio.learnifieruser.domain.service.WebInteractor
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * The navigation callbacks are nullable vars so they can be dropped on unbind; goToForgotPassword
 * is stored and cleared here but never invoked in this class.
 */
class SignInPresenter(
        schedulers: SchedulerProvider,
        private val webInteractor: WebInteractor,
        private val validateEmailUseCase: ValidateEmailUseCase,
        private val validatePasswordUseCase: ValidatePasswordUseCase,
        private val signInWithCredsUseCase: SignInWithCredsUseCase,
        private var goToForgotPassword: ((String) -> Unit)? = null,
        private var goToSupport: (() -> Unit)? = null,
        private var goToMainScreen: (() -> Unit)? = null,
) : BaseMviPresenter<SignInView.State, SignInView>(schedulers) {

    /**
     * Releases the forgot-password, support and main-screen callbacks once the view is unbound, so
     * the presenter no longer holds references to them.
     */
    override fun unbindIntents() {
        super.unbindIntents()
        goToForgotPassword = null
        goToSupport = null
        goToMainScreen = null
    }

    /**
     * The screen starts from State's default values, before any change has been reduced.
     */
    override fun initialState() = SignInView.State()

    fun observeWebEventsIntent(): Observable<Boolean> = Observable.just(true)

    override fun intentStream(): Observable<out Any> {

        return Observable.merge(
            listOf(
                intent {
                    // Every edit maps to EmailChanged with IDLE. This wipes any EMPTY or INVALID
                    // marking left by a failed sign-in attempt as soon as the user types.
                    it.emailChangedIntent()
                            .switchMap { event ->
                                // No remote validation here; fields are validated on sign in.
                                Observable.just(StateChanges.EmailChanged(event.email, IDLE))
                            }
                },
                intent {
                    // Same as the email branch: typing resets the password marking to IDLE and
                    // drops the earlier validation result.
                    it.passwordChangedIntent()
                            .switchMap { event ->
                                Observable.just(StateChanges.PasswordChanged(event.password, IDLE))
                            }
                },
                intent {
                    // Each emission from the view resubscribes to webInteractor's event stream and
                    // drops the previous subscription. Only a finished page whose URL contains
                    // "login" passes, and it is turned into AcademyNameView's LoadingFinished
                    // change.
                    it.observeWebEventsIntent()
                            .switchMap {
                                webInteractor.observeWebEvents()
                                        .filter { it is OnPageFinished && it.url.contains("login") }
                                        .map { AcademyNameView.StateChanges.LoadingFinished }
                            }
                },
                intent {
                    // Both steps use switchMap, so a new sign-in tap cancels the pending
                    // validation and any request still in flight from the previous tap.
                    it.signInWithCredsIntent()
                            .switchMap { event ->
                                validateCreds(event)
                            }
                            .switchMap { event ->
                                when (event) {
                                    is Event.SignInWithCreds -> {
                                        // The academy name travels with the event from the view;
                                        // the presenter state is not read here.
                                        val bundle =
                                                LoginBundle(event.academyName, event.email, event.password)
                                        // toSingleDefault turns completion into one item so it can
                                        // be mapped to GoToMainScreen. An HttpException becomes
                                        // CredsRejected, and any other error becomes Error
                                        // followed by HideError. The stream therefore emits
                                        // StartLoading and then exactly one outcome.
                                        signInWithCredsUseCase.signInWithCreds(bundle)
                                                .toSingleDefault(Notification.createOnComplete<Any>()).toObservable()
                                                .map { GoToMainScreen }
                                                .cast(Any::class.java)
                                                .onErrorResumeNext(Function<Throwable, ObservableSource<out Any>> { error ->
                                                    when (error) {
                                                        is HttpException ->
                                                            Observable.just(CredsRejected)
                                                        else -> oneTimeErrorEvent(error)
                                                    }
                                                })
                                                // startWith puts the view into loading state right away.
                                                .startWith(StateChanges.StartLoading)
                                                .subscribeOn(schedulers.io())
                                    }
                                    else -> {
                                        // validateCreds returns either the original
                                        // SignInWithCreds or a ValidationError it built itself, so
                                        // this cast matches its output.
                                        Observable.just(event as StateChanges.ValidationError)
                                    }
                                }
                            }
                }
            )
        )
    }

    /**
     * Zips the email and password results into pairs and maps each failing field to EMPTY or
     * INVALID. If both fields are OK it emits the untouched creds; otherwise it emits a
     * ValidationError. For example, an empty email plus a password failing another rule gives
     * ValidationError(EMPTY, INVALID).
     */
    private fun validateCreds(creds: Event.SignInWithCreds): Observable<Any> =
            Observable.zip(validateEmailUseCase.validate(creds.email),
                    validatePasswordUseCase.validate2(creds.password),
                    BiFunction<ValidationResult, ValidationResult, Pair<ValidationResult, ValidationResult>> { emailResult, passResult ->
                        emailResult to passResult
                    }
            )
                    .map { validations ->
                        var emailState: FieldState = OK
                        var passState: FieldState = OK

                        if (!validations.first.isOk)
                            // Only the first entry in fails decides the state. EMAIL_EMPTY maps to
                            // EMPTY, and every other failure maps to INVALID; elementAt(0) throws
                            // if a failed result has an empty fails collection.
                            emailState = when (validations.first.fails.elementAt(0)) {
                                EMAIL_EMPTY -> EMPTY
                                else -> INVALID
                            }

                        if (!validations.second.isOk)
                            // Mirrors the email rule: a first failure of PASS_EMPTY means EMPTY,
                            // and anything else means INVALID.
                            passState = when (validations.second.fails.elementAt(0)) {
                                PASS_EMPTY -> EMPTY
                                else -> INVALID
                            }

                        emailState to passState
                    }
                    .map {
                        // A single bad field is enough to block the sign-in request.
                        if (it.first == OK && it.second == OK)
                            creds
                        else
                            StateChanges.ValidationError(it.first, it.second)
                    }

    /**
     * HideError follows Error at once, so the reducer sets error and clears it on the next change.
     * The error is therefore present in only one emitted state, which suits a one-shot message.
     */
    private fun oneTimeErrorEvent(error: Throwable): Observable<StateChanges> =
            Observable.just(
                    StateChanges.Error(error)
                    , StateChanges.HideError
            )

    /**
     * Other transitions are ignored. Once unbindIntents has nulled the callbacks, the safe calls
     * make navigation a no-op.
     */
    override fun onTransition(transition: Transition) {
        when (transition) {
            is SignInView.GoToSupportScreen ->
                goToSupport?.invoke()
            is GoToMainScreen ->
                goToMainScreen?.invoke()
        }
    }

    /**
     * Editing either field resets credsRejected and error, so a rejection message disappears on
     * the next keystroke. CredsRejected leaves error untouched. ValidationError leaves loading as
     * is because it arrives without any StartLoading. Unknown change types return the state
     * unchanged.
     */
    override fun reduceState(state: State, changes: Any) =
            when (changes) {
                is StateChanges.EmailChanged ->
                    state.copy(
                            email = changes.email
                            , emailState = changes.emailState
                            , credsRejected = false
                            , error = null
                    )
                is PasswordChanged ->
                    state.copy(
                            password = changes.password
                            , passwordState = changes.passwordState
                            , credsRejected = false
                            , error = null
                    )
                is StateChanges.StartLoading ->
                    state.copy(
                            loading = true
                            , success = false
                            , error = null
                    )
                is StateChanges.Success ->
                    state.copy(
                            loading = false
                            , success = true
                            , error = null
                    )
                is StateChanges.Error ->
                    state.copy(
                            loading = false
                            , success = false
                            , error = changes.error
                    )
                is StateChanges.CredsRejected ->
                    state.copy(
                            loading = false
                            , credsRejected = true
                            , success = false
                    )
                is StateChanges.ValidationError ->
                    state.copy(
                            emailState = changes.emailState
                            , passwordState = changes.passwordState
                            , success = false
                    )
                is StateChanges.HideError ->
                    state.copy(
                            error = null
                    )
                else -> state
            }
}
