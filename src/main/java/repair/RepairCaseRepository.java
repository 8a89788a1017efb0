package repair;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.RepairCase;

/**
 * Repair case lookup, creation and update by serial number and event code.
 */
public interface RepairCaseRepository {
	ApiResult<RepairCase> findCases(String serialNo, int firmwareVersions, String eventCode);

	ApiResult createCase(String serialNo, String eventCode);

	ApiResult updateCase(String serialNo, int firmwareVersions, String eventCode);
}
