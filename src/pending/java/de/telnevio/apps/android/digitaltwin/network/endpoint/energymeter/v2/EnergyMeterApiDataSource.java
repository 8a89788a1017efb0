/*
 * Defines the energy meter endpoint: a read flow, plus a default setter that turns an EnergyMeter
 * into two JSON Patch replace items, one for "/gridFeedIn" and one for "/gridConsumption". The
 * setter chains three stages on one implementation instance: requestPatch sends the list,
 * verifyTaskStatus checks the outcome, and verifyWithSimpleRequest finishes with a result mapped
 * by mapEnergyMeterApiGetResult. Each stage gets its own step objects built around that same
 * instance.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.energymeter.v2;

import kotlinx.coroutines.flow.Flow;

import sysavel.ApiGridConsumption;
import sysavel.ApiGridFeedIn;

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter;
import de.telnevio.apps.android.digitaltwin.entity.energymeter.PccChannelSet;
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource;
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation;

import jsonpatch.JsonPatchItem;

import energymeter.mapping.PccChannelSetMappersKt;

import kotlin.collections.CollectionsKt;

public interface EnergyMeterApiDataSource {

    public final class DefaultImpls {
        /**
         * A null meter still sends both patches with empty channel sets, so both values are
         * replaced.
         */
        public static Flow setEnergyMeter(EnergyMeterApiDataSourceV2Impl energyMeterApiDataSourceV2Impl, EnergyMeter energyMeter) {
            // Calling getClass on the instance throws NullPointerException when it is null, so a
            // missing implementation fails before any patch is built.
            energyMeterApiDataSourceV2Impl.getClass();
            // The same Replace operation is used for both items, so each path is overwritten as a
            // whole rather than merged.
            ApiJsonPatchOperation apiJsonPatchOperation = ApiJsonPatchOperation.Replace;
            // The null check lets a null meter through, and the mapper runs only on a channel set
            // that exists.
            PccChannelSet gridFeedInSet = energyMeter != null ? energyMeter.getGridFeedIn() : null;
            ApiGridFeedIn apiGridFeedIn = new ApiGridFeedIn(gridFeedInSet != null ? PccChannelSetMappersKt.toApiChannelSet(gridFeedInSet) : null);
            // Replaces the grid feed-in channel set, or clears it when none is given.
            JsonPatchItem jsonPatchItem = new JsonPatchItem(apiJsonPatchOperation, "/gridFeedIn", apiGridFeedIn, null, 8);
            // Consumption is read the same way; its item is built inline and listed after feed-in,
            // so the patch list keeps that order.
            PccChannelSet gridConsumptionSet = energyMeter != null ? energyMeter.getGridConsumption() : null;
            // Order: send both patches, check the task status, then read the meter back through
            // mapEnergyMeterApiGetResult.
            return DigitalTwinApiDataSource.verifyWithSimpleRequest(energyMeterApiDataSourceV2Impl, energyMeterApiDataSourceV2Impl.verifyTaskStatus(energyMeterApiDataSourceV2Impl.requestPatch(new EnergyMeterApiDataSourceV2Impl$setEnergyMeter$1(energyMeterApiDataSourceV2Impl, CollectionsKt.listOf(new JsonPatchItem[]{jsonPatchItem, new JsonPatchItem(apiJsonPatchOperation, "/gridConsumption", new ApiGridConsumption(gridConsumptionSet != null ? PccChannelSetMappersKt.toApiChannelSet(gridConsumptionSet) : null), null, 8)}), null), new EnergyMeterApiDataSourceV2Impl$setEnergyMeter$2(2, null), null), new EnergyMeterApiDataSourceV2Impl$setEnergyMeter$3(energyMeterApiDataSourceV2Impl, null), new EnergyMeterApiDataSourceV2Impl$setEnergyMeter$4(2, null)), new EnergyMeterApiDataSourceV2Impl$setEnergyMeter$5(energyMeterApiDataSourceV2Impl, null), new EnergyMeterApiDataSourceV2Impl$setEnergyMeter$6(2, energyMeterApiDataSourceV2Impl, EnergyMeterApiDataSourceV2Impl.class, "mapEnergyMeterApiGetResult", "mapEnergyMeterApiGetResult(Lde/telnevio/apps/android/core/AppResult;)Lde/telnevio/apps/android/core/AppResult;", 4));
        }
    }

    Flow observeEnergyMeter();
}
