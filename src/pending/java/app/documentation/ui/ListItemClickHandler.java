package app.documentation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Dispatches a click on a row's icon to {@link ListItemCallbacks}' second callback. */
public final class ListItemClickHandler implements Function1<Integer, Unit> {
	public final ListItemCallbacks items;
	
	public ListItemClickHandler(ListItemCallbacks items) {
		this.items = items;
	}
	
	@Override
	public final Unit invoke(Integer it) {
		// A null onPassword ignores the click. The position must lie within items, or get throws.
		int position = it.intValue();
		DocumentOrPasswordHandler onPassword = items.onPassword;
		if (onPassword != null) {
			onPassword.invoke(items.items.get(position), it);
		}
		
		return Unit.INSTANCE;
	}
}
