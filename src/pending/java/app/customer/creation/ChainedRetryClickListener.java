/*
 * Closes the image preview sheet on click and then passes the same click on to the sheet's item
 * listener, if one is set.
 */
package app.customer.creation;

import android.view.View;

public final class ChainedRetryClickListener implements View.OnClickListener {
    public final ImagePreviewSheet owner;

    public ChainedRetryClickListener(ImagePreviewSheet imagePreviewSheet) {
        this.owner = imagePreviewSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImagePreviewSheet imagePreviewSheet = this.owner;
        imagePreviewSheet.dismiss();
        RoofItemClickListener roofItemClickListener = imagePreviewSheet.listener;
        if (roofItemClickListener != null) {
            // The original view is forwarded unchanged, so the item listener receives the view
            // that was actually clicked.
            roofItemClickListener.onClick(view);
        }
    }
}
