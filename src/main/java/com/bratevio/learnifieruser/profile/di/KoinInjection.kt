/*
 * Wires the profile settings screens into Koin as a chain from presenters to use cases to
 * repositories. Each get() resolves a constructor argument by its type when the instance is
 * created.
 */
package com.bratevio.learnifieruser.profile.di

import com.bratevio.learnifieruser.profile.data.NotificationsRepository
import com.bratevio.learnifieruser.profile.data.NotificationsRepositoryImpl
import com.bratevio.learnifieruser.profile.data.ReportProblemRepository
import com.bratevio.learnifieruser.profile.data.ReportProblemRepositoryImpl
import com.bratevio.learnifieruser.profile.domain.interactor.GetNotificationSettingsUseCase
import com.bratevio.learnifieruser.profile.domain.interactor.ReportProblemUseCase
import com.bratevio.learnifieruser.profile.domain.interactor.UpdateNotificationSettingsUseCase
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsPresenter
import com.bratevio.learnifieruser.profile.ui.reportproblem.ReportProblemPresenter
import org.koin.dsl.module.Module
import org.koin.dsl.module.applicationContext

/**
 * A provider block builds a new instance on every request. A bean block keeps one shared instance.
 */
val settingsModule: Module = applicationContext {
    // Providers
    provider {
        // Each opening of the notifications screen gets a fresh presenter. Both of its use cases
        // share the single repository bean.
        NotificationsPresenter(
            schedulers = get(),
            getNotificationSettingsUseCase = get(),
            updateNotificationSettingsUseCase = get()
        )
    }
    provider {
        ReportProblemPresenter(
            schedulers = get(),
            reportProblemUseCase = get()
        )
    }
    // Domain
    provider {
        UpdateNotificationSettingsUseCase(notificationsRepository = get())
    }
    provider {
        GetNotificationSettingsUseCase(notificationsRepository = get())
    }
    provider {
        ReportProblemUseCase(reportProblemRepository = get())
    }
    // Data
    bean {
        // The cast registers the bean under the interface type, which is the type the use cases
        // ask get() for.
        NotificationsRepositoryImpl() as NotificationsRepository
    }
    bean {
        ReportProblemRepositoryImpl() as ReportProblemRepository
    }

}
