/*
 * Turns a clicked row position into a call to the adapter's open callback, passing the document at
 * that position and the same boxed position.
 */
package app.documentation.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Dispatches an item click to {@link DocumentListAdapter}'s click callback. */
public final class ListClickHandler implements Function1<Integer, Unit> {
	public final DocumentListAdapter items;
	
	public ListClickHandler(DocumentListAdapter items) {
		this.items = items;
	}
	
	@Override
	public final Unit invoke(Integer it) {
		int position = it.intValue();
		DocumentOpenLambda onItemClick = items.onItemClick;
		// With no callback set, the click is ignored and the list is not read.
		if (onItemClick != null) {
			onItemClick.invoke((documentitem.DocumentItem) ((List) items.documents).get(position), it);
		}
		
		return Unit.INSTANCE;
	}
}
