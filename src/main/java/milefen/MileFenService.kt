/*
 * Retrofit interface for a device's GMS channel-one active power fallback settings under a plant.
 * Callers can fetch the allowed options and the current properties separately, then change
 * properties with a JSON Patch list; every call suspends and returns a Response so HTTP errors can
 * be checked.
 */
package milefen

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

import app.gms.fallback.ApiGmsGarvaVoPropertiesV2
import app.state.store.ApiGmsGarvaVoOptionsV2

import jsonpatch.JsonPatchItem

import taskstatus2.ApiTaskStatusIdResponse

interface MileFenService {
    /**
     * Ids are inserted without percent-encoding, so they must already be valid URL path text.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/gms-channel-one-com-active-power-fallback/v2/options")
    suspend fun getFallbackOptions(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
    ): Response<ApiGmsGarvaVoOptionsV2>

    @GET("api/dt/plants/{plantId}/components/{deviceId}/gms-channel-one-com-active-power-fallback/v2/properties")
    suspend fun getFallbackProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
    ): Response<ApiGmsGarvaVoPropertiesV2>

    /**
     * Answers with a task status id rather than the updated properties.
     */
    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/gms-channel-one-com-active-power-fallback/v2/properties")
    suspend fun updateFallbackProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Body jsonPatchItems: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>
}
