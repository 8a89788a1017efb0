package app.ui.dialog;

import android.content.DialogInterface;

import de.telnevio.apps.android.connect.webui.WebUiFragment;

/**
 * When the dialog is dismissed, it pops the back stack of the fragment's parent FragmentManager (back to the connection screen).
 */
public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final WebUiFragment fragment;

    public FragmentDismissListener(WebUiFragment webUiFragment) {
        this.fragment = webUiFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.getParentFragmentManager().popBackStack();
    }
}
