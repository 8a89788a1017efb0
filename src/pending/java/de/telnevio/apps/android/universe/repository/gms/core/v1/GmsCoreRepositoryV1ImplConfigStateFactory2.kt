/*
 * Wraps StateController.firstState as a no-argument function returning its GmsCoreConfigState,
 * which may be null.
 */
package de.telnevio.apps.android.universe.repository.gms.core.v1

import gmscore.GmsCoreConfigState
import statecontroller.StateController

internal class GmsCoreRepositoryV1ImplConfigStateFactory2(private val stateController: StateController) : () -> GmsCoreConfigState? by stateController::firstState
