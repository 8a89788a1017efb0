/*
 * TariffsRepository implementation built from an ads session and a tariffs API service.
 */
package app.tariffs

import app.api8.AdsSession

class TariffsRepositoryImpl(
    adsSession: AdsSession,
    val tariffsApiService: TariffsApiService,
) : TariffsRepository
