/*
 * Supplies the FlowProvider's secondaryFlow as a no-argument function yielding a Flow of
 * Resource-wrapped GmsCoreOptions on each call.
 */
package de.telnevio.apps.android.universe.repository.gms.core.v1

import app.apierror.Resource
import app.flows.FlowProvider
import gmscore.GmsCoreOptions
import kotlinx.coroutines.flow.Flow

internal class GmsCoreRepositoryV1ImplOptionsStateFactory1(private val flowProvider: FlowProvider) : () -> Flow<Resource<GmsCoreOptions>> by flowProvider::secondaryFlow
