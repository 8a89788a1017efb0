package app.live.api

import app.ads.AdsSession
import app.live.service.LiveApiService

class LiveApiClient(
    adsSession: AdsSession,
    val liveApiService: LiveApiService
) : LiveApiProvider {

}
