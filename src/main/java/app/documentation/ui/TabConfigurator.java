/*
 * Used by a TabLayoutMediator to label each tab with the title stored at the same index in the
 * pager adapter's titles list.
 */
package app.documentation.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Names each tab from its matching page's title. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
	
	@NonNull
	public final DocumentationPagerAdapter pager;
	
	public TabConfigurator(@NonNull DocumentationPagerAdapter pager) {
		this.pager = pager;
	}
	
	@Override
	public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
		// The position must lie within titles; addFragment grows titles and pages together, so
		// they stay the same length.
		CharSequence title = (CharSequence) pager.titles.get(position);
		CharSequence safeTitle = title;
		CharSequence existingDescription = tab.getContentDescription();
		
		boolean hasNoDescription = TextUtils.isEmpty(existingDescription);
		// An existing content description is kept; the title becomes the description only when
		// none is set and the title is not empty.
		if (hasNoDescription && !TextUtils.isEmpty(safeTitle)) {
			tab.view.setContentDescription(safeTitle);
		}
		
		tab.setText(safeTitle);
		
		TabLayout.TabView tabView = tab.view;
		if (tabView != null) {
			tabView.invalidate();
		}
	}
}
