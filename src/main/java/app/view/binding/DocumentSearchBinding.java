package app.view.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.root.RootViewProvider;

/**
 * Views of layout frag_select_device (the documentation search): the product input with its
 * suggestions (searchView; selectDeviceButton, its scan icon's owner), the documents list, the
 * selected product's name and the card that frames the results (shown only with documents).
 */
public final class DocumentSearchBinding implements RootViewProvider {
    @NonNull public final LinearLayout root;
    @NonNull public final AutoCompleteTextView searchView;
    @NonNull public final AutoCompleteTextView selectDeviceButton;
    @NonNull public final RecyclerView deviceRecycler;
    @NonNull public final TextView productNameView;
    @NonNull public final View documentsContainer;
    @NonNull public final View documentsFooter;

    public DocumentSearchBinding(@NonNull LinearLayout root, @NonNull AutoCompleteTextView searchView,
                                 @NonNull RecyclerView deviceRecycler, @NonNull TextView productNameView,
                                 @NonNull View documentsContainer) {
        this.root = root;
        this.searchView = searchView;
        this.selectDeviceButton = searchView;
        this.deviceRecycler = deviceRecycler;
        this.productNameView = productNameView;
        this.documentsContainer = documentsContainer;
        this.documentsFooter = documentsContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
