/*
 * Focus callback: when state.c() returns true, it launches a coroutine in scope that asks the
 * requester to bring its content into view.
 */
package de.telnevio.apps.android.compose.ui.component.textfield

import kotlinx.coroutines.CoroutineScope as c_2
import androidx.compose.ui.focus.FocusState as s_2
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.launch
import kotlin.Unit
import kotlin.jvm.functions.Function1

class TextFieldFocusListener(
	val scope: c_2,
	val state: BringIntoViewRequester
) : Function1<s_2, Unit> {
	override fun invoke(state: s_2) {
		if (state.c()) {
			scope.launch {
				// The parameter named state hides the requester field, so the qualified receiver
				// is needed.
				this@TextFieldFocusListener.state.bringIntoView()
			}
		}
	}
}
