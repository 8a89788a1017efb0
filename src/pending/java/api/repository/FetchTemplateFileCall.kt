/*
 * Wraps the request for one template's file content as a no-argument function that returns the raw
 * response.
 */
package api.repository

import network.ApiResponse
import content.ResponseBodyText

internal class FetchTemplateFileCall(
	private val repository: TemplateRepository,
	private val templateId: String
) : () -> ApiResponse<ResponseBodyText> {
	override fun invoke(): ApiResponse<ResponseBodyText> = repository.planningApiService.getTemplate(templateId).execute()
}
