/*
 * Declares one Retrofit POST call that registers a new plant from commissioning parameters sent as
 * the request body.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.entity.Commissioning
import de.telnevio.sdk.entity.CommissioningParams
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface CommissioningApiService {

    @POST("commissioning/v1/plants")
    fun registerNewPlant(@Body commissioningParams: CommissioningParams): Call<Commissioning>
}
