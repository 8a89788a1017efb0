package app.screen;

import app.firmware.FirmwareUpdateUrls;
import app.firmware.exclusions.FirmwareExclusions;
import app.firmware.tags.ModelTagsResponse;

import kotlinx.coroutines.flow.CallbackFlowBuilder;

/**
 * Bundles the services and settings one screen needs to build its state.
 */
public interface ScreenDependencies {
  CallbackFlowBuilder getFlowBuilder();

  FirmwareUpdateUrls getRepository();

  FirmwareExclusions getConfig();

  ModelTagsResponse getSettings();

  /**
   * Name associated with this set of dependencies.
   */
  String getName();
}
