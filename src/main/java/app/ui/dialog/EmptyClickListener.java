/*
 * Dialog click listener whose onClick ignores both the dialog and the button index.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

    }
}
