/*
 * Each invoke wraps ApiClient's config service, cast to TemplateListApi, in a new
 * ApiSessionValidator.
 */
package app.api.provider

import de.telnevio.apps.android.api.ApiClient
import app.network.api2.TemplateListApi
import api.repository.ApiSessionValidator

class ServiceWrapperFactory : () -> Any {
    override fun invoke() = ApiSessionValidator(ApiClient.configService.value as TemplateListApi)
}
