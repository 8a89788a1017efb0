/*
 * Serves the template list and template file downloads by pairing each request call with its
 * mapper and passing both to the inherited toApiResult. Downloads reuse FileStreamMapper, as plain
 * file downloads do.
 */
package api.repository

import app.network.api2.PlanningApi
import app.api4.TemplateApi
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.entity.Template
import java.io.InputStream

internal class TemplateRepository(val planningApiService: PlanningApi) : ApiResultMapper(), TemplateApi {
	override fun getTemplates(): AppResult<List<Template>> = toApiResult(FetchTemplatesCall(this), TemplateListMapper(this))
	
	override fun downloadTemplate(id: String): AppResult<InputStream> = toApiResult(FetchTemplateFileCall(this, id), FileStreamMapper())
}
