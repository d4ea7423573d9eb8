/*
 * Declares the Koin bindings for the sign-in, sign-up, password-reset, SSO, invitation and
 * academy-name flows. The services are bean definitions, created once and then shared. The use
 * cases and presenters are factory definitions, built anew on each request, so every screen gets
 * its own presenter instance.
 */
package com.talronia.app.di


import org.koin.dsl.module.applicationContext

val authModule = applicationContext {

    // Each definition class declares the interface as its result, so lookups ask for the
    // interface, not the Impl class.
    bean { ForgotPasswordServiceDefinition(it) }

    // Each Factory or Definition class is built with the module context (this) so it can resolve
    // its own dependencies, then called at once with the request's parameters (it).
    bean { ValidateAcademyNameServiceFactory(this)(it) }

    //interactors
    factory { UpdatePasswordUseCaseDefinition(this)(it) }
    factory { ResetPasswordUseCaseDefinition(this)(it) }
    factory { SignInWithCredsUseCaseDefinition(this)(it) }
    factory { SignUpWithCredsUseCaseDefinition(this)(it) }
    factory { ValidateAcademyNameUseCaseDefinition(this)(it) }

    //presenters
    factory { UpdatePasswordPresenterFactory(this)(it) }
    factory { ForgotPasswordPresenterFactory(this)(it) }
    factory { SignInPresenterFactory(this)(it) }
    factory { SSOExternalLoginPresenterFactory(this)(it) }
    factory { SSOLoginPresenterFactory(this)(it) }
    factory { SelectRealmPresenterFactory(this)(it) }
    factory { SSOLoginEnterPasswordPresenterFactory(this)(it) }
    factory { SSOLoginResetPasswordPresenterFactory(this)(it) }
    factory { SignUpPasswordPresenterDefinition(this)(it) }
    factory { SignUpPresenterFactory(this)(it) }
    factory { InvitationPresenterFactory(this)(it) }
    factory { AcademyNamePresenterFactory(this)(it) }

    //services
    bean { AuthServiceFactory(this)(it) }

}
