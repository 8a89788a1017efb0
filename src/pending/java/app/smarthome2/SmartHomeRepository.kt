/*
 * Exposes a SmarthomeApi service as a field on a SettingsDataSource.
 */
package app.smarthome2

import app.api8.AdsSession
import smarthome.SmarthomeApi

class SmartHomeRepository(
    session: AdsSession?,
    @JvmField val smartHomeApiService: SmarthomeApi
) : SettingsDataSource {
}
