/*
 * A View.OnClickListener that serves two call sites, chosen by kind. Kind 0 expects an
 * ItemViewHolder target and forwards its current adapter position to the row click handler. Any
 * other kind expects a HomeActivity and opens the documentation screen. A target of the wrong type
 * throws ClassCastException.
 */
package app.documentation.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import analytics.event.AnalyticsEvent;
import de.telnevio.installer.features.home.view.HomeActivity;
import de.telnevio.installer.features.home.viewModel.HomeViewModel;
import de.telnevio.installer.features.service.document.view.DocumentationActivity;

/**
 * {@link View.OnClickListener} whose behaviour is chosen by {@link #kind}: 0 forwards a row
 * click of an {@link ItemViewHolder}, any other value opens the documentation screen from
 * {@link HomeActivity}.
 */
public final class ClickRouter implements View.OnClickListener {
	public final int kind;
	
	@NonNull
	public final Object target;
	
	public ClickRouter(@NonNull Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onClick(View view) {
		Object safeTarget = this.target;
		switch (kind) {
			case 0: {
				ItemViewHolder local = (ItemViewHolder) safeTarget;
				// The position is read at click time, so it reflects the row's place in the
				// adapter when tapped rather than when the holder was created.
				local.onItemClick.invoke(local.getBindingAdapterPosition());
				break;
			}
			default: {
				int homeIndex = HomeActivity.DEFAULT_INDEX;
				
				HomeActivity activity = (HomeActivity) safeTarget;
				
				HomeViewModel homeViewModel = activity.getHomeViewModel();
				AnalyticsEvent.HomeServiceDocumentation analyticsEventHomeServiceDocumentation =
						new AnalyticsEvent.HomeServiceDocumentation(0);
				// The analytics event is recorded before the documentation activity is started.
				homeViewModel.trackEvent(analyticsEventHomeServiceDocumentation);
				
				// An explicit intent to DocumentationActivity, launched from the home activity's
				// context.
				Intent intent = new Intent(activity, DocumentationActivity.class);
				activity.startActivity(intent);
				break;
			}
		}
	}
}
