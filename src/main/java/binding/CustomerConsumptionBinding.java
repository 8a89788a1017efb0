/*
 * Holds the root ScrollView and 22 required child views of layout customer_consumption. Callers
 * get an instance through inflate, which inflates the layout and then delegates to bind, or
 * through bind directly on an already inflated tree. bind looks up every child by id, stops at the
 * first one absent and throws naming it, so a returned binding never holds a null child view. The
 * fields are final and set once by the private constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import app.ui.root.RootViewProvider;

import de.telnevio.installer.R;
import de.telnevio.installer.features.customer.view.SalesSupportConsumptionHeaderView;

/** View binding of layout customer_consumption, as Android's view binding generates it (RootViewProvider is this tree's ViewBinding). */
public final class CustomerConsumptionBinding implements RootViewProvider {
    /**
     * Private, and reached through getRoot, which returns it typed as ScrollView.
     */
    private final ScrollView rootView;
    /**
     * Each public view below is looked up by bind under the id that matches its field name, so
     * renaming an id in the layout without changing this class makes bind throw.
     */
    public final SalesSupportConsumptionHeaderView additionalConsumersHeader;
    public final LinearLayout additionalConsumersGroup;
    public final LinearLayout additionalConsumersLayout;
    /**
     * Like every field here, these two cannot be null once bind has returned, so callers need no
     * null checks.
     */
    public final ToggleButton button1;
    public final ToggleButton button2;
    public final RadioGroup consumptionProfilesLayout;
    public final LinearLayout dailyProfileGroup;
    public final LinearLayout footerView;
    public final SalesSupportConsumptionHeaderView dailyProfileHeader;
    public final EditText electricityInput;
    public final SalesSupportConsumptionHeaderView feedInHeader;
    public final EditText feedInInput;
    public final LinearLayout layoutAdditionalConsumersItem;
    public final LinearLayout layoutDailyProfileItem;
    public final LinearLayout layoutFeedInItem;
    public final LinearLayout layoutMonthlyConsumptionItem;
    public final LinearLayout layoutYearlyConsumptionItem;
    public final SalesSupportConsumptionHeaderView monthlyConsumptionHeader;
    public final EditText personsInput;
    public final Spinner spinner;
    public final Button submitButton;
    public final SalesSupportConsumptionHeaderView yearlyConsumptionHeader;

    /**
     * Only bind calls this, passing the views in the same order as the fields; the constructor
     * does no checks of its own.
     */
    private CustomerConsumptionBinding(ScrollView rootView, SalesSupportConsumptionHeaderView additionalConsumersHeader, LinearLayout additionalConsumersGroup, LinearLayout additionalConsumersLayout, ToggleButton button1, ToggleButton button2, RadioGroup consumptionProfilesLayout, LinearLayout dailyProfileGroup, LinearLayout footerView, SalesSupportConsumptionHeaderView dailyProfileHeader, EditText electricityInput, SalesSupportConsumptionHeaderView feedInHeader, EditText feedInInput, LinearLayout layoutAdditionalConsumersItem, LinearLayout layoutDailyProfileItem, LinearLayout layoutFeedInItem, LinearLayout layoutMonthlyConsumptionItem, LinearLayout layoutYearlyConsumptionItem, SalesSupportConsumptionHeaderView monthlyConsumptionHeader, EditText personsInput, Spinner spinner, Button submitButton, SalesSupportConsumptionHeaderView yearlyConsumptionHeader) {
        this.rootView = rootView;
        this.additionalConsumersHeader = additionalConsumersHeader;
        this.additionalConsumersGroup = additionalConsumersGroup;
        this.additionalConsumersLayout = additionalConsumersLayout;
        this.button1 = button1;
        this.button2 = button2;
        this.consumptionProfilesLayout = consumptionProfilesLayout;
        this.dailyProfileGroup = dailyProfileGroup;
        this.footerView = footerView;
        this.dailyProfileHeader = dailyProfileHeader;
        this.electricityInput = electricityInput;
        this.feedInHeader = feedInHeader;
        this.feedInInput = feedInInput;
        this.layoutAdditionalConsumersItem = layoutAdditionalConsumersItem;
        this.layoutDailyProfileItem = layoutDailyProfileItem;
        this.layoutFeedInItem = layoutFeedInItem;
        this.layoutMonthlyConsumptionItem = layoutMonthlyConsumptionItem;
        this.layoutYearlyConsumptionItem = layoutYearlyConsumptionItem;
        this.monthlyConsumptionHeader = monthlyConsumptionHeader;
        this.personsInput = personsInput;
        this.spinner = spinner;
        this.submitButton = submitButton;
        this.yearlyConsumptionHeader = yearlyConsumptionHeader;
    }

    /**
     * Returns the ScrollView type, so callers can use its scroll methods without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated detached, so a given parent only supplies layout parameters
     * for the root, and attaching happens afterwards through addView. With attachToParent true a
     * null parent fails at addView; with false a null parent is allowed, and the root's own layout
     * attributes are then not applied.
     */
    public static CustomerConsumptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customer_consumption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws while the root is already inside the
        // parent.
        return bind(root);
    }

    /**
     * Searches rootView and its descendants, so the root itself would also match an id; with
     * duplicate ids the first view found in the traversal wins.
     */
    public static CustomerConsumptionBinding bind(View rootView) {
        // Declared outside the labeled block so that the throw after it can still read the last id
        // tried.
        int id;
        // Any break leaves this block, skipping the return and reaching the throw; the lookups run
        // in field order, so the first absent view is the one reported.
        missingId: {
            id = R.id.additionalConsumersHeader;
            // Assigning to a typed local casts the found view, so a view with this id but of
            // another class throws ClassCastException here rather than the missing-view exception.
            SalesSupportConsumptionHeaderView additionalConsumersHeader = rootView.findViewById(id);
            if (additionalConsumersHeader == null) break missingId;
            id = R.id.additionalConsumersGroup;
            LinearLayout additionalConsumersGroup = rootView.findViewById(id);
            if (additionalConsumersGroup == null) break missingId;
            id = R.id.additionalConsumersLayout;
            LinearLayout additionalConsumersLayout = rootView.findViewById(id);
            if (additionalConsumersLayout == null) break missingId;
            id = R.id.button1;
            ToggleButton button1 = rootView.findViewById(id);
            if (button1 == null) break missingId;
            id = R.id.button2;
            ToggleButton button2 = rootView.findViewById(id);
            if (button2 == null) break missingId;
            id = R.id.consumptionProfilesLayout;
            RadioGroup consumptionProfilesLayout = rootView.findViewById(id);
            if (consumptionProfilesLayout == null) break missingId;
            id = R.id.dailyProfileGroup;
            LinearLayout dailyProfileGroup = rootView.findViewById(id);
            if (dailyProfileGroup == null) break missingId;
            id = R.id.footerView;
            LinearLayout footerView = rootView.findViewById(id);
            if (footerView == null) break missingId;
            id = R.id.dailyProfileHeader;
            SalesSupportConsumptionHeaderView dailyProfileHeader = rootView.findViewById(id);
            if (dailyProfileHeader == null) break missingId;
            id = R.id.electricityInput;
            EditText electricityInput = rootView.findViewById(id);
            if (electricityInput == null) break missingId;
            id = R.id.feedInHeader;
            SalesSupportConsumptionHeaderView feedInHeader = rootView.findViewById(id);
            if (feedInHeader == null) break missingId;
            id = R.id.feedInInput;
            EditText feedInInput = rootView.findViewById(id);
            if (feedInInput == null) break missingId;
            id = R.id.layoutAdditionalConsumersItem;
            LinearLayout layoutAdditionalConsumersItem = rootView.findViewById(id);
            if (layoutAdditionalConsumersItem == null) break missingId;
            id = R.id.layoutDailyProfileItem;
            LinearLayout layoutDailyProfileItem = rootView.findViewById(id);
            if (layoutDailyProfileItem == null) break missingId;
            id = R.id.layoutFeedInItem;
            LinearLayout layoutFeedInItem = rootView.findViewById(id);
            if (layoutFeedInItem == null) break missingId;
            id = R.id.layoutMonthlyConsumptionItem;
            LinearLayout layoutMonthlyConsumptionItem = rootView.findViewById(id);
            if (layoutMonthlyConsumptionItem == null) break missingId;
            id = R.id.layoutYearlyConsumptionItem;
            LinearLayout layoutYearlyConsumptionItem = rootView.findViewById(id);
            if (layoutYearlyConsumptionItem == null) break missingId;
            id = R.id.monthlyConsumptionHeader;
            SalesSupportConsumptionHeaderView monthlyConsumptionHeader = rootView.findViewById(id);
            if (monthlyConsumptionHeader == null) break missingId;
            id = R.id.personsInput;
            EditText personsInput = rootView.findViewById(id);
            if (personsInput == null) break missingId;
            id = R.id.spinner;
            Spinner spinner = rootView.findViewById(id);
            if (spinner == null) break missingId;
            id = R.id.submitButton;
            Button submitButton = rootView.findViewById(id);
            if (submitButton == null) break missingId;
            id = R.id.yearlyConsumptionHeader;
            SalesSupportConsumptionHeaderView yearlyConsumptionHeader = rootView.findViewById(id);
            if (yearlyConsumptionHeader == null) break missingId;
            // The root is cast only after all 22 lookups succeed; a layout whose root is not a
            // ScrollView fails here with ClassCastException.
            return new CustomerConsumptionBinding((ScrollView) rootView, additionalConsumersHeader, additionalConsumersGroup, additionalConsumersLayout, button1, button2, consumptionProfilesLayout, dailyProfileGroup, footerView, dailyProfileHeader, electricityInput, feedInHeader, feedInInput, layoutAdditionalConsumersItem, layoutDailyProfileItem, layoutFeedInItem, layoutMonthlyConsumptionItem, layoutYearlyConsumptionItem, monthlyConsumptionHeader, personsInput, spinner, submitButton, yearlyConsumptionHeader);
        }
        // Example: if personsInput is absent, every lookup up to monthlyConsumptionHeader
        // succeeds, id then holds R.id.personsInput, and the message carries its full resource
        // name in the form package:id/personsInput. getResourceName itself throws
        // Resources.NotFoundException for an id the resources do not know.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
