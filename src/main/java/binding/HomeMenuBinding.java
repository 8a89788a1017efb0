package binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.telnevio.installer.R;
import databinding.MenuItemBinding;

/**
 * Views of layout home_menu (a merge layout inflated into a HomeMenuView): the expand arrow and the
 * section title, which is the label the gradient is measured on and the text the view's icon
 * attribute sets (iconTextView).
 */
public final class HomeMenuBinding extends MenuItemBinding {
    @NonNull
    public final ViewGroup root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView iconTextView;

    private HomeMenuBinding(@NonNull ViewGroup root, @NonNull ImageView icon, @NonNull TextView title,
                            @NonNull TextView iconTextView) {
        super(title);
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.iconTextView = iconTextView;
    }

    @NonNull
    public static HomeMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.home_menu, parent);
        return new HomeMenuBinding(parent,
                required(parent.findViewById(R.id.home_menu_icon), parent, R.id.home_menu_icon),
                required(parent.findViewById(R.id.home_menu_title), parent, R.id.home_menu_title),
                required(parent.findViewById(R.id.home_menu_title), parent, R.id.home_menu_title));
    }

    static <V> V required(V view, ViewGroup parent, int id) {
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }
}
