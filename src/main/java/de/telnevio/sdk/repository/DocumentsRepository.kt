package de.telnevio.sdk.repository

import de.telnevio.sdk.Result

/**
 * Returns the document content as a single string wrapped in a Result.
 */
interface DocumentsRepository {
    /**
     * documents
     * Get documents
     * @param type Type (required)
     * @param currentLocale Current locale (required)
     * @param scope (required)
     */
    fun getDocuments(type: String, currentLocale: String, scope: String): Result<String>
}
