/*
 * Lists templates with a GET on the same v1/templates path that PlanningApi.getTemplates uses.
 */
package app.network.api2

import de.telnevio.apps.android.api.data.network.model.ApiTemplate
import retrofit2.Call
import retrofit2.http.GET

interface TemplateListApi {
    @GET(TEMPLATES_PATH)
    fun listTemplates(): Call<List<ApiTemplate>>

    companion object {
        private const val TEMPLATES_PATH = "v1/templates"
    }
}
