package de.telnevio.installer.features.splash_screen.viewmodel

/** What the splash screen finds about the last sign-in: still valid (or refreshed), or not. */
enum class LastLogin {
    SUCCESS,
    FAILED,
}
