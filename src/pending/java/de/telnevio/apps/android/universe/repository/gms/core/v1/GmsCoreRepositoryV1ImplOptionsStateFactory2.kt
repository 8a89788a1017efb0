/*
 * Wraps StateController.secondState as a no-argument function returning its GmsCoreOptions, which
 * may be null.
 */
package de.telnevio.apps.android.universe.repository.gms.core.v1

import gmscore.GmsCoreOptions
import statecontroller.StateController

internal class GmsCoreRepositoryV1ImplOptionsStateFactory2(private val stateController: StateController) : () -> GmsCoreOptions? by stateController::secondState
