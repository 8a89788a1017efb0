/*
 * Wraps the request for the list of all templates as a no-argument function that returns the raw
 * response.
 */
package api.repository

import network.ApiResponse
import de.telnevio.apps.android.api.data.network.model.ApiTemplate

internal class FetchTemplatesCall(
	private val repository: TemplateRepository
) : () -> ApiResponse<List<ApiTemplate>> {
	override fun invoke(): ApiResponse<List<ApiTemplate>> = repository.planningApiService.getTemplates().execute()
}
