/*
 * Exposes two flows: one opened for a given directory, and one that loads the firmware update
 * configuration wrapped as a resource.
 */
package state2;

import java.io.File;

import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import firmwareupdate.FirmwareUpdateConfiguration;

public interface StateSource {
    ChannelFlowTransformLatest openFlow(File directory);
    Flow<Resource<FirmwareUpdateConfiguration>> loadState();
}
