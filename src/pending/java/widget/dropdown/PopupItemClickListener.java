/*
 * Handles clicks in a dropdown popup's list. It records the clicked item as the popup's selection,
 * forwards the click to the popup's own item listener if one is set, and then closes the popup.
 */
package widget.dropdown;

import android.view.View;
import android.widget.AdapterView;

import popup.ListPopupPresenter;

/**
 * Dropdown item 의 clickListener
 *
 */
public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final DropdownPopup popup;

    public PopupItemClickListener(DropdownPopup spinner) {
        popup = spinner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        Object item;
        // A negative position means no row was given, so the list view's current selection is used
        // instead. That falls back to null if the popup window is not showing.
        if (position < 0) {
            ListPopupPresenter presenter = popup.presenter;
            item = presenter.popupWindow.isShowing()
                    ? presenter.listView.getSelectedItem() : null;
        } else {
            // A position of zero or more is read straight from the popup's adapter.
            item = popup.getAdapter().getItem(position);
        }
        // The selection is stored before the listener is called, so the listener already sees the
        // new selected item.
        DropdownPopup.setSelectedItem(popup, item);

        AdapterView.OnItemClickListener itemListener = popup.getOnItemClickListener();
        ListPopupPresenter presenter = popup.presenter;
        if (itemListener != null) {
            // A missing view or negative position is replaced by the list view's selected view,
            // position and id. When the window is hidden, these become null, INVALID_POSITION and
            // INVALID_ROW_ID.
            if (view == null || position < 0) {
                view = presenter.popupWindow.isShowing()
                        ? presenter.listView.getSelectedView() : null;
                position = presenter.popupWindow.isShowing()
                        ? presenter.listView.getSelectedItemPosition() : AdapterView.INVALID_POSITION;
                id = presenter.popupWindow.isShowing()
                        ? presenter.listView.getSelectedItemId() : AdapterView.INVALID_ROW_ID;
            }
            // The listener receives the popup's list view as its parent, not the parent passed to
            // this method.
            itemListener.onItemClick(presenter.listView, view, position, id);
        }

        // Runs on every click, with or without a listener, so a selection always closes the popup.
        presenter.dismiss();
    }
}
