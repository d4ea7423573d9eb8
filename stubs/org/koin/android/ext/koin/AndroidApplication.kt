// Stand-in for Koin 0.9's androidApplication() (org.koin.android.ext.koin), which no registry serves.
package org.koin.android.ext.koin

import android.app.Application
import org.koin.dsl.context.Context

fun Context.androidApplication(): Application = koinContext.get()
