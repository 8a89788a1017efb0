/*
 * Turns a row position into a call to the adapter's action callback, passing the document found
 * there and the same boxed position.
 */
package app.documentation.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Dispatches a click on a row's icon to {@link DocumentListAdapter}'s action callback. */
public final class ListLongClickHandler implements Function1<Integer, Unit> {
	public final DocumentListAdapter items;
	
	public ListLongClickHandler(DocumentListAdapter items) {
		this.items = items;
	}
	
	@Override
	public final Unit invoke(Integer it) {
		int position = it.intValue();
		DocumentSaveLambda onItemAction = items.onItemAction;
		// Nothing happens when no action callback is set; otherwise the position must index into
		// documents, or the lookup throws.
		if (onItemAction != null) {
			onItemAction.invoke((documentitem.DocumentItem) ((List) items.documents).get(position), it);
		}
		
		return Unit.INSTANCE;
	}
}
