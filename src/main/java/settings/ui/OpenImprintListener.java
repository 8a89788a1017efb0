/*
 * Click handler that opens a PolicyFragment for Policy.IMPRINT on top of the settings screen. The
 * policy goes into the fragment's arguments under "arg.policy", and the transaction runs through
 * the settings fragment's parent FragmentManager.
 */
package settings.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bundle.Bundles;

import de.telnevio.apps.android.api.entity.policy.Policy;
import de.telnevio.installer.features.setting.view.SettingFragment;
import de.telnevio.installer.features.setting.view.policy.PolicyFragment;

import kotlin.Pair;

public final class OpenImprintListener implements View.OnClickListener {
   public final SettingFragment fragment;

   public OpenImprintListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      Pair[] args = new Pair[1];
      Policy policy = Policy.IMPRINT;
      Fragment policyFragment = new PolicyFragment();
      args[0] = new Pair("arg.policy", policy);
      policyFragment.setArguments(Bundles.bundleOf(args));
      // Using add rather than replace keeps the settings fragment underneath. Each click adds
      // another instance tagged "PolicyFragment".
      transaction.add(16908290, policyFragment, "PolicyFragment");
      // Putting the transaction on the back stack lets Back pop it, which removes the policy
      // fragment again.
      transaction.addToBackStack(null);
      // commit schedules the transaction instead of running it immediately.
      transaction.commit();
   }
}
