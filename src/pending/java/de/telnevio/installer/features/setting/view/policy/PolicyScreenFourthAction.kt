/*
 * A callback that calls onSecondaryAction on the given policy actions when invoked.
 */
package de.telnevio.installer.features.setting.view.policy

import app.policy.actions.PolicyActions

private class PolicyScreenFourthAction(private val vm: PolicyActions) : Function0<Unit> {
    override fun invoke() {
        vm.onSecondaryAction()
    }
}
