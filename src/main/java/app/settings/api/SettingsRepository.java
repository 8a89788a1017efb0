package app.settings.api;

import app.measure.Address2;
import app.measure.ValueRange;
import de.telnevio.apps.android.core.AppResult;

public interface SettingsRepository {

  /**
   * forceRefresh asks for a reload instead of a previously loaded value.
   */
  AppResult<String> loadSetting(String id, boolean forceRefresh);

  Address2 createRequest(String id);

  AppResult observeError(String id);

  /**
   * Unlike the other observers, this takes a flag rather than an id.
   */
  AppResult observeFlag(boolean onlyCriteria);

  AppResult observeStatus(String id);

  AppResult observeValue(String id);

  ValueRange readState(String id);
}
