/*
 * Click handler that opens the terms screen. It adds a PolicyFragment with Policy.TERMS in its
 * arguments under "arg.policy", using the settings fragment's parent FragmentManager.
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

public final class OpenTermsListener implements View.OnClickListener {
   public final SettingFragment fragment;

   public OpenTermsListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      Pair[] args = new Pair[1];
      Policy policy = Policy.TERMS;
      Fragment policyFragment = new PolicyFragment();
      args[0] = new Pair("arg.policy", policy);
      policyFragment.setArguments(Bundles.bundleOf(args));
      // add leaves the settings fragment in place below. Each click adds another instance tagged
      // "PolicyFragment".
      transaction.add(16908290, policyFragment, "PolicyFragment");
      // Recorded on the back stack, so Back undoes the add and removes the terms fragment.
      transaction.addToBackStack(null);
      // commit queues the transaction rather than running it synchronously.
      transaction.commit();
   }
}
