/*
 * Merges two grid code data streams into one mode selection, then looks up display labels for
 * those modes and emits the labeled configuration. The two source results are combined into a
 * single selection whose status follows a fixed priority. flatMapLatest then opens a label stream
 * for each new selection, cancelling the lookup for the previous one. The source status is copied
 * onto the labeled result, and equal consecutive results are dropped at the end.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.EnrichedReactivePowerConfiguration
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.EnrichedReactivePowerMetaMode

import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.core.AppResult.Empty
import de.telnevio.apps.android.core.AppResult.Failure
import de.telnevio.apps.android.core.AppResult.Loading
import de.telnevio.apps.android.core.AppResult.Success

import od.GridCodeMetaDataDataSourceImpl

import of.ModeSelection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ObserveEnrichedReactivePowerConfigurationUseCase(
    private val configurationRepository: GridCodeMetaDataDataSourceImpl,
    private val metaModeProvider: pg.MetaModeProvider,
) {
    /**
     * refresh is passed unchanged to both sources. combine emits nothing until each source has
     * emitted at least once.
     */
    fun execute(
        refresh: Boolean,
    ): Flow<AppResult<EnrichedReactivePowerConfiguration>> =
        combine(
            configurationRepository.observeGridCodes(refresh),
            configurationRepository.observeMetaData(refresh),
        ) { resultGridCodes, resultMetaData ->
            when {
                // Empty wins over every other state, so an empty grid code result paired with a
                // failing meta data result yields Empty, not Failure.
                resultGridCodes is Empty || resultMetaData is Empty -> Empty<ModeSelection>(null)
                // Loading is checked next, so Loading paired with Failure still reports Loading.
                resultGridCodes is Loading || resultMetaData is Loading -> Loading<ModeSelection>(null)
                resultGridCodes is Success && resultMetaData is Success ->
                    Success(
                        ModeSelection(
                            mode = resultGridCodes.value.mode,
                            modes = resultMetaData.value.modes.toList(),
                        )
                    )
                resultGridCodes !is Failure && resultMetaData !is Failure -> Failure<ModeSelection>()
                else -> {
                    // At least one side is a Failure here, and whatever values either side still
                    // holds are merged into a partial selection. For example, failed grid codes
                    // with meta data present give mode null plus the meta data modes.
                    val metaData = resultMetaData.value
                    val gridCodes = resultGridCodes.value
                    Failure(
                        value = when {
                            gridCodes == null && metaData == null -> null
                            else ->
                                ModeSelection(
                                    mode = gridCodes?.mode,
                                    modes = when (val modes = metaData?.modes) {
                                        null -> emptyList()
                                        else -> modes.toList()
                                    },
                                )
                        }
                    )
                }
            }
        }.flatMapLatest { result ->
            // Wraps the enriched configuration into the same kind of result as the source selection
            val enrich = { modeSelection: ModeSelection ->
                enrichReactivePowerConfiguration(modeSelection).map { configuration ->
                    when (configuration) {
                        // A null configuration means the label lookup was Empty, which makes the
                        // whole result Empty whatever the source status was.
                        null -> Empty<EnrichedReactivePowerConfiguration>(null)
                        else -> when (result) {
                            is Success -> Success(configuration)
                            is Empty -> Empty(result.value?.let { configuration })
                            is Loading -> Loading(result.value?.let { configuration })
                            is Failure -> Failure(result.error, result.value?.let { configuration }, result.cause)
                        }
                    }
                }
            }
            // Without a value there is nothing to label, so a single result of the same kind is
            // emitted and no label stream is opened.
            when (result) {
                is Success -> enrich(result.value)
                is Empty -> result.value?.let(enrich)
                    ?: flowOf(Empty<EnrichedReactivePowerConfiguration>(null))
                is Loading -> result.value?.let(enrich)
                    ?: flowOf(Loading<EnrichedReactivePowerConfiguration>(null))
                is Failure -> result.value?.let(enrich)
                    ?: flowOf(Failure<EnrichedReactivePowerConfiguration>(result.error, result.cause))
            }
        }.distinctUntilChanged()

    /**
     * The selected mode is appended to the available modes so one lookup covers both. If it is
     * already among them, it appears twice in the request.
     */
    private fun enrichReactivePowerConfiguration(
        modeSelection: ModeSelection,
    ): Flow<EnrichedReactivePowerConfiguration?> =
        metaModeProvider.observeModeLabels(modeSelection.modes + listOfNotNull(modeSelection.mode))
            .map { labelsResult ->
                when (labelsResult) {
                    is Empty -> null
                    is Loading, is Failure, is Success -> {
                        // Loading, Failure and Success all still build a configuration. With no
                        // labels every entry gets a null label, so modes A and B under a valueless
                        // label Failure come out unlabeled.
                        val labels = labelsResult.value ?: emptyMap()
                        EnrichedReactivePowerConfiguration(
                            mode = modeSelection.mode?.let { mode ->
                                EnrichedReactivePowerMetaMode(
                                    metaMode = mode,
                                    label = labels[mode]?.label,
                                )
                            },
                            modes = modeSelection.modes.map { metaMode ->
                                EnrichedReactivePowerMetaMode(
                                    metaMode = metaMode,
                                    label = labels[metaMode]?.label,
                                )
                            },
                        )
                    }
                }
            }
}
