/*
 * Resolves bindings from the Koin standalone context that the application starts under
 * Robolectric. The first test pins each domain interface to its concrete implementation and tells
 * apart the two OkHttpClientFactory bindings by name. It also checks that RootCoordinator comes
 * back as one shared instance, and that five further types resolve to something non-null. The
 * second test resolves every screen's presenter and the listed use cases by class, so a missing or
 * wrongly typed definition fails here rather than when that screen first opens. The class-based
 * lookups go through resolveByName with an empty parameter map, so no definition receives injected
 * parameters.
 */
package com.talronia.app.di

import com.bratevio.learnifieruser.auth.data.service.AuthServiceImpl
import com.bratevio.learnifieruser.auth.data.service.ForgotPasswordServiceImpl
import com.bratevio.learnifieruser.auth.data.service.ValidateAcademyNameServiceImpl
import com.bratevio.learnifieruser.auth.domain.interactor.ResetPasswordUseCase
import com.bratevio.learnifieruser.auth.domain.interactor.SignUpWithCredsUseCase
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
import com.bratevio.learnifieruser.common.utils.ImageLoader
import com.bratevio.learnifieruser.common.utils.binding.DrawableBindingAdapter
import com.bratevio.learnifieruser.common.utils.binding.ImageBindingAdapter
import com.bratevio.learnifieruser.data.remote.OkHttpApiClientFactory
import com.bratevio.learnifieruser.data.remote.OkHttpClientFactory
import com.bratevio.learnifieruser.data.remote.OkHttpImageLoaderClientFactory
import com.bratevio.learnifieruser.data.repository.LocalFileStorageImpl
import com.bratevio.learnifieruser.data.repository.ProfileRepositoryImpl
import com.bratevio.learnifieruser.data.repository.ResourcesRepositoryImpl
import com.bratevio.learnifieruser.data.service.SessionManagerImpl
import com.bratevio.learnifieruser.data.service.WebInteractorImpl
import com.bratevio.learnifieruser.domain.interactor.ValidatePasswordChangedUseCase
import com.bratevio.learnifieruser.domain.repository.LocalFileStorage
import com.bratevio.learnifieruser.domain.repository.ProfileRepository
import com.bratevio.learnifieruser.domain.repository.ResourcesRepository
import com.bratevio.learnifieruser.domain.service.SessionManager
import com.bratevio.learnifieruser.domain.service.WebInteractor
import com.bratevio.learnifieruser.profile.domain.interactor.ChangePasswordUseCase
import com.bratevio.learnifieruser.profile.domain.interactor.GetProfileUseCase
import com.bratevio.learnifieruser.profile.domain.interactor.LogoutUseCase
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsPresenter
import com.bratevio.learnifieruser.profile.ui.password.SetUpPasswordPresenter
import com.bratevio.learnifieruser.profile.ui.profile.ProfilePresenter
import com.bratevio.learnifieruser.profile.ui.reportproblem.ReportProblemPresenter
import com.ixtaza.learnifieruser.data.remote.api.IxtazaApi
import com.talronia.app.navigation.RootCoordinator
import com.talronia.app.navigation.RootNavigator
import com.talronia.app.ui.root.MainPresenter
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.KoinContext
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner

/** TemplateApp starts Koin with its five modules; every type that the app asks for resolves. */
@RunWith(RobolectricTestRunner::class)
class ModulesTest {

    /**
     * A getter rather than a stored value, so every access reads the context current at that
     * moment instead of one captured when the instance was built.
     */
    private val koin get() = StandAloneContext.koinContext as KoinContext

    @Test
    fun servicesResolveToTheRealClassesOnce() {
        // Each is-check proves the concrete class, not merely that some binding exists for the
        // interface.
        assertTrue(koin.get<SessionManager>() is SessionManagerImpl)
        assertTrue(koin.get<WebInteractor>() is WebInteractorImpl)
        assertTrue(koin.get<AuthService>() is AuthServiceImpl)
        assertTrue(koin.get<ForgotPasswordService>() is ForgotPasswordServiceImpl)
        assertTrue(koin.get<ValidateAcademyNameService>() is ValidateAcademyNameServiceImpl)
        assertTrue(koin.get<LocalFileStorage>() is LocalFileStorageImpl)
        assertTrue(koin.get<ProfileRepository>() is ProfileRepositoryImpl)
        assertTrue(koin.get<ResourcesRepository>() is ResourcesRepositoryImpl)
        // The same interface is bound twice, under the names "api" and "img". Looking each up by
        // name tells the two factories apart.
        assertTrue(koin.get<OkHttpClientFactory>("api") is OkHttpApiClientFactory)
        assertTrue(koin.get<OkHttpClientFactory>("img") is OkHttpImageLoaderClientFactory)
        // Two lookups returning the very same object show a single shared definition. A factory
        // definition would hand out a new instance on each call.
        assertSame(koin.get<RootCoordinator>(), koin.get<RootCoordinator>())
        // resolveByName takes a KClass at run time, which lets one loop cover types with different
        // static signatures. These five are only required to resolve to a non-null value; their
        // classes are not checked.
        listOf(IxtazaApi::class, RootNavigator::class, ImageLoader::class, ImageBindingAdapter::class,
            DrawableBindingAdapter::class).forEach { assertTrue(koin.resolveByName<Any>(it, null) { emptyMap() } != null) }
    }

    @Test
    fun everyScreensPresenterAndUseCaseResolves() {
        // isInstance checks both that each class resolves and that the result has that class. A
        // definition bound under the class but built as another type fails too.
        listOf(MainPresenter::class, AcademyNamePresenter::class, SignInPresenter::class, SignUpPresenter::class,
            SignUpPasswordPresenter::class, ForgotPasswordPresenter::class, UpdatePasswordPresenter::class,
            InvitationOnItsWayPresenter::class, SSOExternalLoginPresenter::class, SSOLoginPresenter::class,
            SSOLoginSelectRealmPresenter::class, SSOLoginEnterPasswordPresenter::class, SSOLoginResetPasswordPresenter::class,
            ProfilePresenter::class, SetUpPasswordPresenter::class, NotificationsPresenter::class, ReportProblemPresenter::class,
            GetProfileUseCase::class, LogoutUseCase::class, ChangePasswordUseCase::class, ValidatePasswordChangedUseCase::class,
            ResetPasswordUseCase::class, SignUpWithCredsUseCase::class
        ).forEach { assertTrue(it.java.isInstance(koin.resolveByName<Any>(it, null) { emptyMap() })) }
    }
}
