/*
 * Holds a document row's views, passed in already found: the circular download progress, the
 * action button, the title and the subtitle. Nothing is looked up or checked here, and each field
 * is the reference given to the constructor, in the order progress, action, title, subtitle.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.features.service.document.view.CircleProgressBar;

/** Views of layout item_document_type: a document row's download progress, action icon, title and version line. */
public final class ItemDocumentTypeBinding implements RootViewProvider {
    @NonNull public final ConstraintLayout root;
    @NonNull public final CircleProgressBar progress;
    @NonNull public final ImageButton action;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;

    public ItemDocumentTypeBinding(@NonNull ConstraintLayout root, @NonNull CircleProgressBar progress,
                                   @NonNull ImageButton action, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = root;
        this.progress = progress;
        this.action = action;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
