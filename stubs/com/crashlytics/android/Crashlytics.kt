// Stand-in for Crashlytics, which no registry serves: a kit that reports nothing.
package com.crashlytics.android

import io.fabric.sdk.android.Kit

class Crashlytics : Kit()
