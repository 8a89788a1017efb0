/*
 * Retrofit endpoints for planning: fetch settings for a culture name, list templates or stream the
 * raw body of one template, and post parameters to compute profitability. The template calls share
 * the v1/templates base, so getTemplate requests v1/templates/{templateId}. Its streamed
 * ResponseBody is not buffered, so the caller reads and closes it.
 */
package app.network.api2

import de.telnevio.apps.android.api.data.network.model.ApiPlanningSettings
import de.telnevio.apps.android.api.data.network.model.ApiProfitabilityCalculation
import de.telnevio.apps.android.api.data.network.model.ApiTemplate
import de.telnevio.apps.android.core.entity.ProfitabilityParams
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * 계획/수익성 관련 API
 */
interface PlanningApi {
    /**
     * 설정 정보 가져오기
     */
    @GET("v1/profitability/settings")
    fun getPlanningSettings(
        @Query(PARAMETER_CULTURE_NAME) cultureName: String
    ): Call<ApiPlanningSettings>

    /**
     * 템플릿 목록 가져오기
     */
    @GET(TEMPLATES_PATH)
    fun getTemplates(): Call<List<ApiTemplate>>

    /**
     * 템플릿 가져오기
     */
    @GET("$TEMPLATES_PATH/{$PATH_PARAMETER_TEMPLATE_ID}")
    @Streaming
    fun getTemplate(
        @Path(PATH_PARAMETER_TEMPLATE_ID) templateId: String
    ): Call<ResponseBody>

    /**
     * 수익성 산출
     */
    @POST(CALCULATE_PROFITABILITY_PATH)
    fun calculateProfitability(
        @Body profitabilityParams: ProfitabilityParams
    ): Call<ApiProfitabilityCalculation>

    companion object {
        // The Kotlin parameter is cultureName, but the query key sent is culture, e.g.
        // culture=en-US.
        private const val PARAMETER_CULTURE_NAME = "culture"
        private const val PATH_PARAMETER_TEMPLATE_ID = "templateId"
        // TemplateListApi declares the same path separately, so changing one leaves the other
        // unchanged.
        private const val TEMPLATES_PATH = "v1/templates"
        // Calculation goes to a v2 path, while the other planning endpoints here use v1.
        private const val CALCULATE_PROFITABILITY_PATH = "v2/profitability/calculation"
    }
}
