package selftestmodel

import app.selftest.model.SelftestConfiguration
import app.selftest.model.SelftestDeviceData
import app.selftest.model.SelftestPdfStrings
import de.telnevio.installer.features.device_installation_universe.screen.selftest.entity.SelftestConfigurationResultOrigin
import de.telnevio.installer.features.device_installation_universe.screen.selftest.entity.SelftestPdfIntentType
import loadstate.LoadState

/** The self-test's state from one [origin]. */
sealed class SelftestConfigurationState {
    abstract val origin: SelftestConfigurationResultOrigin

    data class Failed(override val origin: SelftestConfigurationResultOrigin) : SelftestConfigurationState()
    data class Loading(override val origin: SelftestConfigurationResultOrigin) : SelftestConfigurationState()

    /** A run started on this screen is going on. */
    data class Running(override val origin: SelftestConfigurationResultOrigin = SelftestConfigurationResultOrigin.RUNNING) :
        SelftestConfigurationState()

    data class Result(override val origin: SelftestConfigurationResultOrigin, val result: SelftestConfiguration) :
        SelftestConfigurationState()
}

/** A report asked for: its texts, where it is written, and what for. */
data class SelftestPdfIntent(val strings: SelftestPdfStrings, val destination: String, val type: SelftestPdfIntentType)

/** A written report. */
data class SelftestPdfFile(val uri: String, val type: SelftestPdfIntentType)

/** The writing of a report. */
data class SelftestPdfGenerationState(val uri: LoadState<String>, val type: SelftestPdfIntentType)

/** What a report is made of: the self-test's state and the device's data. */
data class SelftestPdfResult(val result: SelftestConfiguration, val deviceData: SelftestDeviceData)
