/*
 * Declares settings access keyed by a string id. It covers loading a setting with an optional
 * forced refresh, building a request, observing error, status and value results, listing plant
 * identities, and reading a value range.
 */
package app.settings.api;

import app.measure.Address2;
import app.measure.ValueRange;
import de.telnevio.apps.android.core.ApiResult;

public interface SettingsRepository {

  ApiResult<String> loadSetting(String id, boolean forceRefresh);

  Address2 createRequest(String id);

  ApiResult observeError(String id);

  ApiResult<java.util.List<app.measure.PlantIdentity>> observeFlag(boolean onlyCriteria);

  ApiResult observeStatus(String id);

  ApiResult observeValue(String id);

  ValueRange readState(String id);
}
