/*
 * Wraps one request for a product's documents as a no-argument function that returns the raw
 * Retrofit response.
 */
package api.repository

import de.telnevio.apps.android.api.data.network.model.ApiServiceDocuments
import retrofit2.Response

internal class DocumentationCall(
        private val repository: ServiceRepository,
        private val productId: String,
        private val token: String?
) : () -> Response<ApiServiceDocuments> {

    /**
     * execute() runs synchronously, so invoking this blocks until the response arrives or an
     * exception is thrown.
     */
    override fun invoke(): Response<ApiServiceDocuments> =
            repository.serviceApiService.getDocumentation(productId, token).execute()
}
