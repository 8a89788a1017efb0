/*
 * Declares the Afci repository contract: setting the restart type and observing the configuration
 * return flows of Resource results, while resetConfiguration returns Unit directly, with no flow.
 */
package afci;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration;
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType;

import kotlin.Unit;

public interface AfciRepository {
	Flow<Resource<Unit>> setRestartType(AfciRestartType restartType);

	Unit resetConfiguration();

	Flow<Resource<AfciConfiguration>> observeConfiguration(boolean allowNotImplementedConfig);
}
