/*
 * Downloads one customer template from the repository as an Observable of File.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.CustomerTemplateEntity
import de.telnevio.domain.customer.repository.CustomerTemplateRepository
import io.reactivex.Observable
import java.io.File

class DownloadCustomerTemplatesUseCase(
    private val repository: CustomerTemplateRepository,
) {
    fun build(template: CustomerTemplateEntity): Observable<File> {
        // onErrorResumeNext with an empty Observable turns a failed download into plain
        // completion, so subscribers never see an error and get no file, or only the files emitted
        // before the failure.
        return repository.downloadTemplate(template)
            .onErrorResumeNext(Observable.empty<File>())
    }
}
