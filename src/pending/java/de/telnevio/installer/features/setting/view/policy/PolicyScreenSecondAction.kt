/*
 * When invoked, it forwards to onBack on the supplied policy actions object.
 */
package de.telnevio.installer.features.setting.view.policy

import app.policy.actions.PolicyActions

private class PolicyScreenSecondAction(private val vm: PolicyActions) : Function0<Unit> {
    override fun invoke() {
        vm.onBack()
    }
}
