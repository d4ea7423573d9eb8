package com.talronia.app.ui.root

/**
 * Intent extra key, set by LaunchActivity from the auto-login result.
 */
const val LOGGED_IN = "LOGGED_IN"
