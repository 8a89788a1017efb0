/*
 * A callback that calls onBack on the given policy actions when invoked.
 */
package de.telnevio.installer.features.setting.view.policy

import app.policy.actions.PolicyActions

private class PolicyScreenFirstAction(private val vm: PolicyActions) : Function0<Unit> {
    override fun invoke() {
        vm.onBack()
    }
}
