package repair;

import de.telnevio.apps.android.core.AppResult;
import de.telnevio.apps.android.core.entity.RepairCase;

/**
 * Repair case lookup, creation and update by serial number and event code.
 */
public interface RepairCaseRepository {
	AppResult<RepairCase> findCases(String serialNo, int firmwareVersions, String eventCode);

	AppResult createCase(String serialNo, String eventCode);

	AppResult updateCase(String serialNo, int firmwareVersions, String eventCode);
}
