package app.settings;

import coroutines.Flow;

import app.apierror.Resource;
import app.model.SettingsData;

import kotlin.Unit;

/**
 * Loads settings as a stream of resource states; refresh asks for new data over cached data.
 */
public interface SettingsLoader {
    Flow<Resource<SettingsData>> loadSettings(boolean refresh);
    Unit unload();
}
