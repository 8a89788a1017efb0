/*
 * Implements AdsService, built from an ads session and an ads API service.
 */
package app.ads

import app.ads.api.AdsApiService
import app.api8.AdsSession

class AdsApiRepository(
    adsSession: AdsSession,
    private val adsApiService: AdsApiService,
) : AdsService {

}
