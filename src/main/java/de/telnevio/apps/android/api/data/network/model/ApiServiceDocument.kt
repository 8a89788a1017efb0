/*
 * Network model for a service document, turned into a ServiceDocument entity by the extension
 * function below.
 */
package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.ServiceDocument

data class ApiServiceDocument(
    val name: String? = null,
    val url: String? = null,
    val version: String? = null
)

fun ApiServiceDocument.mapToEntity(): ServiceDocument {
    return ServiceDocument(
        name = this.name.orEmpty(),
        url = url?.replace("http:", "https:").orEmpty(),
        version = this.version,
        downlodable = this.url?.contains("pdf", true) ?: false
    )
}
