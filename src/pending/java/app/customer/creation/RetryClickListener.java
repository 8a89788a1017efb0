/*
 * Closes the image preview sheet on click and nothing more. Unlike the chained variant, it
 * forwards the click to no listener.
 */
package app.customer.creation;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final ImagePreviewSheet owner;

    public RetryClickListener(ImagePreviewSheet imagePreviewSheet) {
        this.owner = imagePreviewSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
