package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A menu entry's views as the home screen's gradient reads them: the label whose text width and
 * size span the gradient.
 */
public class MenuItemBinding {
    @NonNull
    public final TextView label;

    public MenuItemBinding(@NonNull TextView label) {
        this.label = label;
    }
}
