/*
 * Declares three operations: toggling local admin enablement with a Boolean Resource reported
 * through a Flow, setting a LocalAdmin, and clearing, which returns Unit.
 */
package app.localadmin2;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import auth.localadmin.LocalAdmin;

import de.telnevio.apps.android.universe.repository.localadmin.v3.LocalAdminRepositoryV3Impl$setLocalAdmin$$inlined$map$1;

import kotlin.Unit;

public interface ActivePowerMode {
    Flow<Resource<Boolean>> setLocalAdminEnabled(boolean enabled);

    LocalAdminRepositoryV3Impl$setLocalAdmin$$inlined$map$1 setLocalAdmin(LocalAdmin localAdmin);

    Unit clear();
}
