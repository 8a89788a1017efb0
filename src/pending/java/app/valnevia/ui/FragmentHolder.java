/*
 * Only keeps a final reference to a history energy fragment.
 */
package app.valnevia.ui;

public final class FragmentHolder {

    public final HistoryEnergyFragment fragment;
    public FragmentHolder(HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }

}
