/*
 * Detects touches on the right edge of an EditText, the area covered by its total right padding,
 * which includes any end compound drawable. A completed tap there calls the callback with the
 * stored EditText, not the touched view.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class PasswordToggleTouchListener implements View.OnTouchListener {
	public final Function1 onIconClick;
	public final EditText editText;

	public PasswordToggleTouchListener(EditText editText, Function1 onIconClick) {
		this.onIconClick = onIconClick;
		this.editText = editText;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = false;
		if (view instanceof EditText) {
			float eventX = event.getX();
			EditText editText = (EditText) view;
			int right = editText.getTotalPaddingRight();
			// Every touch on the trailing padding area is consumed; only a release fires the callback.
			if (eventX >= (float) (editText.getWidth() - right)) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_UP) {
					onIconClick.invoke(this.editText);
				}
				handled = true;
			}
		}
		return handled;
	}
}
