package com.talronia.app.di

import com.bratevio.learnifieruser.auth.domain.interactor.ResetPasswordUseCase
import com.bratevio.learnifieruser.auth.domain.interactor.SignInWithCredsUseCase
import com.bratevio.learnifieruser.auth.domain.interactor.SignUpWithCredsUseCase
import com.bratevio.learnifieruser.auth.domain.interactor.UpdatePasswordUseCase
import com.bratevio.learnifieruser.auth.domain.interactor.ValidateAcademyNameUseCase
import com.bratevio.learnifieruser.auth.domain.service.AuthService
import com.bratevio.learnifieruser.auth.domain.service.ForgotPasswordService
import com.bratevio.learnifieruser.auth.domain.service.ValidateAcademyNameService
import com.bratevio.learnifieruser.auth.ui.academyname.AcademyNamePresenter
import com.bratevio.learnifieruser.auth.ui.invitationonitsway.InvitationOnItsWayPresenter
import com.bratevio.learnifieruser.auth.ui.password.forgot.ForgotPasswordPresenter
import com.bratevio.learnifieruser.auth.ui.password.update.UpdatePasswordPresenter
import com.bratevio.learnifieruser.auth.ui.signin.SignInPresenter
import com.bratevio.learnifieruser.auth.ui.signup.SignUpPresenter
import com.bratevio.learnifieruser.auth.ui.signup.password.SignUpPasswordPresenter
import com.bratevio.learnifieruser.auth.ui.sso_login.SSOExternalLoginPresenter
import com.bratevio.learnifieruser.auth.ui.sso_login.enter_password.SSOLoginEnterPasswordPresenter
import com.bratevio.learnifieruser.auth.ui.sso_login.login.SSOLoginPresenter
import com.bratevio.learnifieruser.auth.ui.sso_login.reset_password.SSOLoginResetPasswordPresenter
import com.bratevio.learnifieruser.auth.ui.sso_login.select_realm.SSOLoginSelectRealmPresenter

import org.koin.dsl.module.applicationContext

/**
 * bean keeps one shared instance; factory builds a new one on every get(). Definitions are looked
 * up only when get() runs, so their order in this block doesn't matter.
 */
val authModule = applicationContext {

    // The cast makes the definition's type the interface, so lookups must ask for
    // ForgotPasswordService, not the Impl class.
    bean { ResetPasswordServiceImpl() as ForgotPasswordService }

    bean { ValidateAcademyNameServiceImpl() as ValidateAcademyNameService }

    //interactors
    factory { UpdatePasswordUseCaseImpl(get()) as UpdatePasswordUseCase }
    factory { ResetPasswordUseCaseImpl(get()) as ResetPasswordUseCase }
    // Each get() resolves by its constructor parameter's type, so two parameters mean two separate
    // lookups.
    factory { SignInWithCredsUseCaseImpl(get(), get()) as SignInWithCredsUseCase }
    factory { SignUpWithCredsUseCaseImpl(get()) as SignUpWithCredsUseCase }
    factory { ValidateAcademyNameUseCaseImpl(get()) as ValidateAcademyNameUseCase }

    //presenters
    factory { UpdatePasswordPresenter(get()) }
    // Presenters are factories, so each caller gets its own instance and presenter state is never
    // shared.
    factory { ForgotPasswordPresenter(get()) }
    // The named argument ties this get() to authPresentationService even if the positional
    // parameters are reordered.
    factory { SignInPresenter(get(), get(), authPresentationService = get()) }
    factory { SSOExternalLoginPresenter(get(), get(), authPresentationService = get()) }
    factory { SSOLoginPresenter(get(), get(), authPresentationService = get()) }
    factory { SSOLoginSelectRealmPresenter(get(), get(), authPresentationService = get()) }
    factory { SSOLoginEnterPasswordPresenter(get(), get(), authPresentationService = get()) }
    factory { SSOLoginResetPasswordPresenter(get(), get(), authPresentationService = get()) }
    factory { SignUpPasswordPresenter(get(), get(), authPresentationService = get()) }
    factory { SignUpPresenter(get(), get(), authPresentationService = get()) }
    factory { SignUpPasswordPresenter(get(), get(), authPresentationService = get()) }
    factory { InvitationOnItsWayPresenter(get(), get()) }
    factory { AcademyNamePresenter(get(), get(), authPresentationService = get()) }

    //services
    bean { AuthServiceDelegate() as AuthService }

}
