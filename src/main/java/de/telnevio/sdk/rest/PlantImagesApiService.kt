/*
 * Declares one Retrofit GET call that lists a plant's images. Its result type is declared
 * nullable, so callers must handle a missing body.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiPlantImages
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface PlantImagesApiService {

    @GET("monitoring/v1/plants/{plantId}/images")
    fun getPlantImagesList(@Path("plantId") plantId: String): Call<ApiPlantImages?>
}
