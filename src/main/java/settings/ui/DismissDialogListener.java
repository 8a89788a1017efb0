/*
 * Dialog button handler that only dismisses its dialog. The button index is ignored, so any button
 * it is attached to just closes the dialog.
 */
package settings.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
