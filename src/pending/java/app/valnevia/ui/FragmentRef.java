/*
 * Keeps one final history energy fragment reference and nothing else.
 */
package app.valnevia.ui;

public final class FragmentRef {
    public final HistoryEnergyFragment fragment;

    public FragmentRef(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }
}
