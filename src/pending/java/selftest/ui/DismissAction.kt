/*
 * Callback that passes null to viewModel.pdfIntentFlow.i and then returns whatever the navigator's
 * handler returns.
 */
package selftest.ui

import de.telnevio.installer.features.device_installation_universe.screen.selftest.SelftestViewModel
import events.EventReporter

class DismissAction(val viewModel: SelftestViewModel, val navigator: EventReporter) : (Unit) -> Any? {
    override fun invoke(it: Unit): Any? {
        viewModel.pdfIntentFlow.i(null)
        return navigator.handler.handle()
    }
}
