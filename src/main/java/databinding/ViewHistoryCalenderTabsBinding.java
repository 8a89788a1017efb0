/*
 * Binds the four period buttons of an already inflated tabs view, offering bind only and no
 * inflate. The root is kept as a plain View, so any container class works as the root. Each button
 * goes through find, which stops binding at the first absent id.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import de.telnevio.installer.R;

/** Views of layout view_history_calender_tabs (HistoryCalenderTabsView): the day, week, month and year buttons. */
public final class ViewHistoryCalenderTabsBinding {
    @NonNull public final View root;
    @NonNull public final Button btnDay;
    @NonNull public final Button btnWeek;
    @NonNull public final Button btnMonth;
    @NonNull public final Button btnYear;

    private ViewHistoryCalenderTabsBinding(@NonNull View root) {
        this.root = root;
        btnDay = find(root, R.id.btnDay);
        btnWeek = find(root, R.id.btnWeek);
        btnMonth = find(root, R.id.btnMonth);
        btnYear = find(root, R.id.btnYear);
    }

    /**
     * Throws with the id's resource name when a button is absent, so a broken layout fails while
     * binding.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** The buttons inflated into [rootView] (the tabs view itself). */
    @NonNull
    public static ViewHistoryCalenderTabsBinding bind(@NonNull View rootView) {
        // No inflation takes place here, so rootView must already contain the four buttons.
        return new ViewHistoryCalenderTabsBinding(rootView);
    }
}
