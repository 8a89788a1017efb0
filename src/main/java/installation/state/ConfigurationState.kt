/*
 * Models the loading, error and success states of a configuration screen, typed by the setting
 * they carry. ItemState marks the states that hold an item, which includes both Success and
 * AcceptableError.
 */
package installation.state

import app.apierror.ApiError
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting.PrisaTixRuleSetting

interface ConfigurationState<S : ConfigurationSetting> {
    data object Loading : ConfigurationState<Nothing>

    /**
     * ErrorState is not itself a ConfigurationState; each subclass adds that type separately.
     */
    abstract class ErrorState(open val reason: ApiError) {

        /**
         * Carries no setting, and falls back to the unknown API error when no reason is given.
         */
        data class CriticalError(override val reason: ApiError = ApiError.Unknown.INSTANCE) : ErrorState(reason), ConfigurationState<Nothing>

        /**
         * Error state that still carries the configuration [item].
         */
        data class AcceptableError(override val item: PrisaTixRuleSetting, override val reason: ApiError = ApiError.Unknown.INSTANCE) : ErrorState(reason), ItemState<PrisaTixRuleSetting>
    }

    interface ItemState<S : ConfigurationSetting> : ConfigurationState<S> {
        val item: S
    }

    /**
     * Any setting type can be wrapped, unlike AcceptableError, which is fixed to
     * PrisaTixRuleSetting.
     */
    data class Success<S : ConfigurationSetting>(override val item: S) : ItemState<S>
}
