/*
 * Only keeps a final reference to a history energy fragment and has no behaviour of its own.
 */
package app.valnevia.ui;

public final class DateSelectionCallback {

    public final HistoryEnergyFragment fragment;

    public DateSelectionCallback(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }

}
