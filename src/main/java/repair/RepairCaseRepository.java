package repair;

import de.telnevio.apps.android.core.ApiResult;
import de.telnevio.apps.android.core.entity.Documentation;
import de.telnevio.apps.android.core.entity.Guidelines;
import de.telnevio.apps.android.core.entity.RepairCase;

/**
 * A product's guidelines (its repair cases), one repair case of them, and its documents, in a language.
 */
public interface RepairCaseRepository {
	ApiResult<RepairCase> loadRepairCase(String productId, int caseId, String language);

	ApiResult<Guidelines> loadGuidelines(String productId, String language);

	ApiResult<Documentation> fetchDocumentation(String productName, int productId, String language);
}
