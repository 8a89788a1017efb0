package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro

/** The portal registration intro's actions: its two buttons and its top bar (EldeTorIntroScreen). */
interface EldeTorIntroListener {
    fun onStartRegistrationClick()
    fun onSkipRegistrationClick()
    fun onBackClick()
    fun onCloseClick()
}
