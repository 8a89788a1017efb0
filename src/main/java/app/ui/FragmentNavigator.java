/*
 * Swaps the given loading fragment, under a tag, into a fixed container view in one transaction,
 * replacing whatever fragment is there; commit schedules the change rather than running it at
 * once.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import ui.loading.LoadingFragment;

public final class FragmentNavigator {
    public static final void showFragment(FragmentManager fragmentManager, LoadingFragment fragment, String tag) {
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(2131362246, fragment, tag);
        transaction.commit();
    }
}
