package calronor

import de.telnevio.installer.features.customer.view.CustomerCreationConsumptionFragment

// Mode 0 passes a float on as a double to the wrapped callback; any other mode shows the text in the fragment
class CustomerInstallerTextHandler(val owner: Any, val mode: Int) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A non-Float value in mode 0 throws a ClassCastException here.
                val number = (value as Float).toDouble()
                (owner as Function1<Any?, Any?>).invoke(number)
            }
            else -> {
                val text = value as String
                val binding = (owner as CustomerCreationConsumptionFragment).binding
                // The text is dropped while the fragment has no binding, for example before its
                // view exists or after it is gone.
                if (binding != null) {
                    binding.textView?.setText(text)
                }
            }
        }
    }
}
