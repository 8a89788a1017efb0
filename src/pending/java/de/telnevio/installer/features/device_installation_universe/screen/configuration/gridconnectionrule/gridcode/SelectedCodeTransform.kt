/*
 * Collects the upstream pairs through a SelectedCodeCollector bound to this collector, so each
 * selected code is stored and its store results are emitted here.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.gridsettings.model.GridSettingCodeId
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow as f_2
import app.device2.GarvaVoRequestType

suspend fun FlowCollector<Resource<Unit>>.transformSelectedCode(
    upstream: f_2<Pair<GarvaVoRequestType.ComponentId, GridSettingCodeId>>,
    model: GridSettingCodeSettingsViewModel,
) {
    upstream.collect(SelectedCodeCollector(this, model))
}
