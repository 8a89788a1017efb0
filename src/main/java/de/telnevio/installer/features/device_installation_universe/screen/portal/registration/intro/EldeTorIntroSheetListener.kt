package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro

/** The intro's failure sheet: retry reading the plant's data, or hide the sheet. */
interface EldeTorIntroSheetListener {
    fun onLoadPlantInfoRetryClick()
    fun onHideSheetClick()
}
