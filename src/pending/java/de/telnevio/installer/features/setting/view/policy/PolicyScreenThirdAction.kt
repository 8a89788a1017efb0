/*
 * When invoked, it forwards to onPrimaryAction on the supplied policy actions object.
 */
package de.telnevio.installer.features.setting.view.policy

import app.policy.actions.PolicyActions

private class PolicyScreenThirdAction(private val vm: PolicyActions) : Function0<Unit> {
    override fun invoke() {
        vm.onPrimaryAction()
    }
}
