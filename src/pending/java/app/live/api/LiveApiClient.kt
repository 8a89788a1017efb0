/*
 * Implements LiveApiProvider, keeping the given LiveApiService as a public read-only property.
 */
package app.live.api

import app.api8.AdsSession
import app.live.service.LiveApiService

class LiveApiClient(
    adsSession: AdsSession,
    val liveApiService: LiveApiService
) : LiveApiProvider {

}
