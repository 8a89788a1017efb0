package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import H9.GridSettingCodeId
import Hm.FlowCollector
import app.apierror.Resource
import kotlinx.coroutines.flow.f_2
import q9.GarvaVoRequestType

/**
 * Collects every selected pair in order; this returns only when the upstream flow completes.
 */
suspend fun FlowCollector<Resource<Unit>>.transformSelectedCode(
    upstream: f_2<Pair<GarvaVoRequestType.ComponentId, GridSettingCodeId>>,
    model: GridSettingCodeSettingsViewModel,
) {
    upstream.collect(SelectedCodeCollector(this, model))
}
