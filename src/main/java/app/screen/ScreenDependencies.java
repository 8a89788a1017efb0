/*
 * Contract that gathers a screen's inputs: a raw Flow from fetchAndActivate, firmware update URLs,
 * firmware exclusions, model tags and a name.
 */
package app.screen;

import app.firmware.FirmwareUpdateUrls;
import app.firmware.exclusions.FirmwareExclusions;
import response.ModelTagsResponse;

import kotlinx.coroutines.flow.Flow;

public interface ScreenDependencies {
  Flow fetchAndActivate();

  FirmwareUpdateUrls getRepository();

  FirmwareExclusions getConfig();

  ModelTagsResponse getSettings();

  String getName();
}
