/*
 * Converts the API self-test configuration into a SelftestConfiguration holding the complete test
 * results, an overall status and the self-test timestamp. A result is kept only when every field
 * is present, while a missing result list becomes empty. The status is Running whenever
 * startSelfTest is true, otherwise it follows selfTestStatus; a missing startSelfTest flag makes
 * the whole function return null.
 */
package app.mapping.selftest

import app.selftest.ApiSelftestConfigurationV2 as SelfTestConfigurationV2
import app.selftest.model.SelftestConfiguration
import app.selftest.model.SelftestResult
import app.selftest.model.ValueUnit
import de.telnevio.apps.android.digitaltwin.entity.selftest.SelftestOutcome
import de.telnevio.apps.android.digitaltwin.entity.selftest.SelftestStatus
import de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.model.ApiSelftestOutcomeV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.model.ApiSelftestStatusV2

fun SelfTestConfigurationV2.toSelftestStatus(): SelftestConfiguration? {
    return SelftestConfiguration(
        this.selfTest?.selfTestResults?.mapNotNull {
            // A missing time, subtest name, outcome, timestamp, or unit or value in either
            // ValueUnit skips only this result through return@mapNotNull, leaving the rest of the
            // list intact.
            SelftestResult(
                it.disconnectionTimeInSeconds ?: return@mapNotNull null,
                it.measuredValue?.let { measuredValue ->
                    ValueUnit(
                        measuredValue.unit ?: return@mapNotNull null,
                        measuredValue.value ?: return@mapNotNull null
                    )
                } ?: return@mapNotNull null,
                it.normValue?.let { normValue ->
                    ValueUnit(
                        normValue.unit ?: return@mapNotNull null,
                        normValue.value ?: return@mapNotNull null
                    )
                } ?: return@mapNotNull null,
                it.subtestName ?: return@mapNotNull null,
                when (it.testOutcomeTagName) {
                    ApiSelftestOutcomeV2.EVTSLFTSTGOOD -> SelftestOutcome.GOOD
                    ApiSelftestOutcomeV2.EVTSLFTSTBAD -> SelftestOutcome.BAD
                    null -> return@mapNotNull null
                },
                it.timestamp ?: return@mapNotNull null
            )
        } ?: emptyList(),
        if (this.startSelfTest ?: return null) {
            // A requested start overrides whatever selfTestStatus currently holds.
            SelftestStatus.Running
        } else {
            when (this.selfTest?.selfTestStatus) {
                ApiSelftestStatusV2.Init -> SelftestStatus.Init
                ApiSelftestStatusV2.Running -> SelftestStatus.Running
                ApiSelftestStatusV2.Done -> SelftestStatus.Done
                ApiSelftestStatusV2.Timeout -> SelftestStatus.Timeout
                // With no selfTest object or no status, the state is treated as Init.
                null -> SelftestStatus.Init
            }
        },
        this.selfTest?.timestamp
    )
}
