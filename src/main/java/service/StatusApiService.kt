package service

import announcement2.ApiAnnouncement
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's status service (`<backend>/status/`): the announcements for the given client ids,
 * the scheduled ones (maintenances, with start and end) and all current ones (incidents).
 */
interface StatusApiService {
    @GET("v1/announcements")
    suspend fun getServiceAnnouncements(@Query("clientIds") clientIds: List<String>): ApiAnnouncement

    @GET("v1/announcements/all")
    suspend fun getAllServiceAnnouncements(@Query("clientIds") clientIds: List<String>): ApiAnnouncement
}
