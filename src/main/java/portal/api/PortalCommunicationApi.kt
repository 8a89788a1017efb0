/*
 * Retrofit interface that reads and patches a plant's portal communication properties through the
 * same v2 properties path.
 */
package portal.api

import jsonpatch.JsonPatchItem
import api.portal.access.PortalAccessProperties
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface PortalCommunicationApi {

	/**
	 * Sends a list of JSON Patch items and gets back a task status id rather than the updated
	 * properties; encoded = true inserts plantId without URL-encoding it.
	 */
	@PATCH("api/dt/plants/{plantId}/components/plant/portal-communication/v2/properties")
	suspend fun updateProperties(
		@Path(value = "plantId", encoded = true) plantId: String,
		@Body updateProperties: List<JsonPatchItem>
	): Response<ApiTaskStatusIdResponse>

	@GET("api/dt/plants/{plantId}/components/plant/portal-communication/v2/properties")
	suspend fun getProperties(
		@Path(value = "plantId", encoded = true) plantId: String
	): Response<PortalAccessProperties>
}
