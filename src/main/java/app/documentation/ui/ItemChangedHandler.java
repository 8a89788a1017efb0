/*
 * Callback for a row position that tells the owning fragment's adapter to redraw only that row.
 */
package app.documentation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemChangedHandler implements Function1<Integer, Unit> {
	public final DocumentSearchFragment owner;
	
	public ItemChangedHandler(DocumentSearchFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final Unit invoke(Integer it) {
		owner.adapter.notifyItemChanged(it);
		return Unit.INSTANCE;
	}
}
