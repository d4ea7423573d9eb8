/*
 * Prepares process-wide services at application start: loading the class installs a global RxJava
 * error handler, then onCreate starts Koin with five modules, sets the default data-binding
 * component and starts Fabric with Crashlytics.
 */
package com.talronia.app.app

import android.app.Application
import android.databinding.DataBindingUtil
import com.talronia.app.di.BindingComponent
import com.talronia.app.di.appModule
import com.talronia.app.di.authModule
import com.talronia.app.di.profileModule
import com.crashlytics.android.Crashlytics
import com.bratevio.learnifieruser.data.di.dataModule
import com.bratevio.learnifieruser.profile.di.settingsModule
import io.fabric.sdk.android.Fabric
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.android.startKoin

class TemplateApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin must run before anything injects from it, such as the lazy factory in
        // GlideConfiguration.
        startKoin(this, listOf(appModule, dataModule, authModule, settingsModule, profileModule))
        DataBindingUtil.setDefaultComponent(BindingComponent())
        Fabric.with(this, Crashlytics())
    }

    companion object {
        init {
            // Swallow undeliverable Rx errors instead of crashing the app
            RxJavaPlugins.setErrorHandler { e -> }
        }
    }
}
