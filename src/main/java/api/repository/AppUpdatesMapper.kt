/*
 * Maps a fetched update-versions response to an ApiResult of AppUpdateVersions, and serves as the
 * mapper that AppUpdateRepository pairs with FetchAppUpdatesCall. A null body gives an
 * UNEXPECTED_API_RESULT Error. Otherwise every field gets a fallback, so any present body maps to
 * Success.
 */
package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.model.ApiAppUpdates
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.AppUpdateVersions
import de.telnevio.apps.android.core.entity.AppVersion
import de.telnevio.apps.android.core.extensions.DateTimeParser
import network.ApiResponse
import network.body
import org.threeten.bp.LocalDateTime

class AppUpdatesMapper (val repository: AppUpdateRepository) : Function1<ApiResponse<ApiAppUpdates>, ApiResult<AppUpdateVersions>> {
    override fun invoke(response: ApiResponse<ApiAppUpdates>): ApiResult<AppUpdateVersions> {
        val apiAppUpdates = response.body

        if(apiAppUpdates == null){
            val message = "Unexpected ApiUpdates parsing error."
            return Error( Error.Reason.UNEXPECTED_API_RESULT, Throwable(message), -1)
        } else {
            var versions: AppUpdateVersions
            with(apiAppUpdates) {
                // A null activation date becomes the current local time rather than an error; a
                // present string is parsed by DateTimeParser.parse.
                val activationDate = this.activationDate?.let { DateTimeParser.parse(it) } ?: LocalDateTime.now()

                // Missing or unparsable versions fall back to 0.0.0
                val mandatoryVersion = installerVersions?.minimalSupportedVersion?.let { AppVersion.from(it) }
                    ?: AppVersion(0, 0, 0)
                // The optional version is read from consumerVersions, while the mandatory one is
                // read from installerVersions. If a body has neither section, both become
                // AppVersion(0, 0, 0).
                val optionalVersion = consumerVersions?.minimalSupportedVersion?.let { AppVersion.from(it) }
                    ?: AppVersion(0, 0, 0)

                versions = AppUpdateVersions(activationDate, mandatoryVersion, optionalVersion)
            }

            return Success(versions)
        }
    }
}
