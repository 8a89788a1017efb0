/*
 * Retrofit GET for one plant by id; encoded = true inserts plantId into the path without
 * URL-encoding it.
 */
package app.network2

import app.plant.info.ApiPlantResponseV1
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface PlantApi {
    @GET("api/v1/plants/{plantId}")
    suspend fun getPlant(
        @Path(encoded = true, value = "plantId") plantId: String
    ): Response<ApiPlantResponseV1>
}
