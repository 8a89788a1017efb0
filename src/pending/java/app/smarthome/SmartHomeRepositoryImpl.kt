/*
 * Implements SmartHomeRepository with no members and keeps only the API service as a property.
 */
package app.smarthome

class SmartHomeRepositoryImpl(
    adsSession: AdsSession,
    private val smartHomeApiService: SmarthomeApi
) : SmartHomeRepository {

}
