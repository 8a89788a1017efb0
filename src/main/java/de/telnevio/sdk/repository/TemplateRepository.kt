package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.Template
import java.io.InputStream

/**
 * Repository for retrieving and downloading templates from the PlanningApiService.
 */
public interface TemplateRepository {

    /**
     * Gets a list of available templates from the API.
     *
     * @return Result object with a list of templates if successful, else error.
     */
    public fun getTemplates(): Result<List<Template>>

    /**
     * Downloads a specific template's content.
     *
     * @param id The ID of the template to download.
     * @return Result object with an InputStream of the content if successful, else error.
     */
    public fun downloadTemplate(id: String): Result<InputStream>
}
