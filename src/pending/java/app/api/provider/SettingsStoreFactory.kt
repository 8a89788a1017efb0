/*
 * Each invoke returns a new RedactingInterceptor whose excludedPatterns are taken from
 * ApiClient.sensitivePatterns.
 */
package app.api.provider

import de.telnevio.apps.android.api.ApiClient
import app.interceptor.RedactingInterceptor

class SettingsStoreFactory : () -> Any {
    override fun invoke(): Any {
        return RedactingInterceptor().apply {
            excludedPatterns = ApiClient.sensitivePatterns
        }
    }
}
