@file:JvmName("ApiServiceDocumentKt")

package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.ServiceDocument

/**
 * Null name or url becomes "". An "http:" url is rewritten to "https:". The flag is true only for
 * a url ending in "pdf", in any case.
 */
internal fun ApiServiceDocument.mapToEntity() = ServiceDocument(
    name ?: "",
    url?.replace("http:", "https:") ?: "",
    version,
    url?.endsWith("pdf", true) == true
)
