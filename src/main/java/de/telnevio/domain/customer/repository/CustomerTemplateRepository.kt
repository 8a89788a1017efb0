package de.telnevio.domain.customer.repository

import de.telnevio.domain.customer.entity.CustomerTemplateEntity

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

/**
 * Template listing returns a Single, while downloading one template to a File returns an
 * Observable, so callers subscribe differently to each.
 */
interface CustomerTemplateRepository {
    fun getTemplates(): Single<List<CustomerTemplateEntity>>

    fun downloadTemplate(template: CustomerTemplateEntity): Observable<File>
}
