package app.welbedex

import app.energy2.WelbeDexConfiguration

/**
 * Builds the UI model from the stored configuration. Example: if selectedProfileId is "b" and
 * profiles are [a, b], then b is selected; with [a] only, a is selected; with an empty list, the
 * selection is null.
 */
internal fun createUiConfiguration(
    configuration: WelbeDexConfiguration,
    energyMeterAvailable: Boolean,
): WelbeDexUiConfiguration =
    WelbeDexUiConfiguration(
        profiles = configuration.profiles,
        // Falls back to the first profile when the selected id is not among the profiles
        selectedProfile = configuration.profiles
            .firstOrNull { profile ->
                profile.id == configuration.selectedProfileId
            } ?: configuration.profiles.firstOrNull(),
        isWelbeDexEnabled = configuration.isWelbeDexEnabled,
        isEnergyMeterAvailable = energyMeterAvailable,
        backupReserve = configuration.backupReserve,
    )
