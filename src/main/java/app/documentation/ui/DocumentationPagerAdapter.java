package app.documentation.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import de.telnevio.installer.features.service.document.view.DocumentationActivity;

import java.util.ArrayList;

/** Pager adapter for the pages of the documentation screen. */
public final class DocumentationPagerAdapter extends FragmentStateAdapter {
	/** Tab labels, parallel to {@link #fragments}. */
	public final ArrayList titles = new ArrayList();
	
	/** Pages in swipe order, parallel to {@link #titles}. */
	public final ArrayList fragments = new ArrayList();
	
	public DocumentationPagerAdapter(@NonNull DocumentationActivity owner) {
		super(owner);
	}

	/** Adds a page with its tab label; the pages keep the order they are added in. */
	public final void addFragment(@NonNull Fragment fragment, @NonNull String title) {
		fragments.add(fragment);
		titles.add(title);
	}
	
	/**
	 * The stored instance is returned as is, so entries must be added to fragments in the same
	 * order as their titles.
	 */
	@Override
	@NonNull
	public final Fragment createFragment(int position) {
		return (Fragment) fragments.get(position);
	}
	
	/**
	 * The count follows fragments only. titles needs at least as many entries, or TabConfigurator
	 * throws.
	 */
	@Override
	public final int getItemCount() {
		return fragments.size();
	}
}
