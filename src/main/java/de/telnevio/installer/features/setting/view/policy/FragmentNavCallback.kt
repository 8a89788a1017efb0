package de.telnevio.installer.features.setting.view.policy

/** The policy screen's back action (PolicyFragment): the settings listeners add it to the back stack, so back pops it. */
class FragmentNavCallback(private val fragment: PolicyFragment) {
    fun onBack() {
        fragment.parentFragmentManager.popBackStack()
    }
}
