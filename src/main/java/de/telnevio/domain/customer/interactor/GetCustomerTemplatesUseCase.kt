/*
 * Loads the list of customer templates from the repository as a Single.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerTemplateEntity
import de.telnevio.domain.customer.repository.CustomerTemplateRepository
import io.reactivex.Single

class GetCustomerTemplatesUseCase(
    private val repository: CustomerTemplateRepository,
) {
    fun build(): Single<List<CustomerTemplateEntity>> {
        // Errors are swallowed and an empty list is emitted, so a failed fetch looks the same to
        // callers as having no templates.
        return repository.getTemplates()
            .onErrorReturn { listOf() }
    }
}
