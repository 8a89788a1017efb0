/*
 * Supplies the FlowProvider's primaryFlow as a no-argument function; each invocation calls
 * primaryFlow on the provider bound at construction.
 */
package de.telnevio.apps.android.universe.repository.gms.core.v1

import app.apierror.Resource
import app.flows.FlowProvider
import gmscore.GmsCoreConfigState
import kotlinx.coroutines.flow.Flow

internal class GmsCoreRepositoryV1ImplConfigStateFactory1(private val flowProvider: FlowProvider) : () -> Flow<Resource<GmsCoreConfigState>> by flowProvider::primaryFlow
