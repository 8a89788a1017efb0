package jsonpatch

import app.apierror.ApiError
import app.apierror.Resource
import app.apierror.mapToUnit
import client.ApiConfig
import com.google.gson.Gson
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import network.ApiResponse
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** A device PATCH: the RFC 6902 body the data sources send, and how its answer becomes a Resource. */
class JsonPatchRequestTest {

    @Test
    fun patchBodyUsesTheJsonPatchNames() {
        val body = listOf(
            JsonPatchItem(op = ApiJsonPatchOperation.Replace, path = "/backupReserve", value = 20),
            JsonPatchItem(operation = ApiJsonPatchOperation.Copy, fromPath = "/drivers/a/0", path = "/devices/-"),
        )
        assertEquals(
            """[{"op":"replace","path":"/backupReserve","value":20},{"op":"copy","path":"/devices/-","from":"/drivers/a/0"}]""",
            Gson().toJson(body),
        )
    }

    @Test
    fun anAcceptedEmptyAnswerIsASuccessAndOthersGoThroughTheMapping() {
        val config = object : ApiConfig {
            override fun <T> mapResponse(response: ApiResponse<T>): Resource<T> =
                if (response.isSuccessful && response.code() != 204) Resource.Success(response.body())
                else Resource.Error(ApiError.NoContent.INSTANCE)

            override fun <T> mapThrowable(throwable: Throwable): Resource.Error<T> =
                Resource.Error(ApiError.ServerConnection.INSTANCE, throwable)
        }
        val noContent = Response.success<Unit>(
            null,
            okhttp3.Response.Builder().code(204).message("No Content").protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url("http://127.0.0.1/").build()).build(),
        )
        assertEquals(Resource.Success(null), config.toResource(noContent) { true })
        assertEquals(Resource.Error<Unit>(ApiError.NoContent.INSTANCE), config.toResource(noContent) { false })
        assertEquals(Resource.Success(Unit), config.toResource(noContent) { true }.mapToUnit())

        val failed = Response.error<Unit>(500, "{}".toResponseBody())
        assertEquals(Resource.Error<Unit>(ApiError.NoContent.INSTANCE), config.toResource(failed) { true })
        assertEquals(ApiError.ServerConnection.INSTANCE, config.toApiError(java.net.ConnectException()))
    }
}
