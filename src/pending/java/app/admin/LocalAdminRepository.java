/*
 * Declares three local admin operations: clearing it, observing it as a flow of resource-wrapped
 * booleans with a refresh flag, and setting it from a LocalAdmin.
 */
package app.admin;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import auth.localadmin.LocalAdmin;

import de.telnevio.apps.android.universe.repository.localadmin.v2.LocalAdminRepositoryV2Impl$setLocalAdmin$$inlined$map$1;

import kotlin.Unit;

public interface LocalAdminRepository {
    Unit clearLocalAdmin();
    Flow<Resource<Boolean>> observeLocalAdmin(boolean refresh);
    LocalAdminRepositoryV2Impl$setLocalAdmin$$inlined$map$1 setLocalAdmin(LocalAdmin localAdmin);
}
