/*
 * Click handler that shows the privacy policy. It creates a PolicyFragment whose arguments carry
 * Policy.PRIVACY under "arg.policy", then adds it through the settings fragment's parent
 * FragmentManager.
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

public final class OpenPrivacyPolicyListener implements View.OnClickListener {
   public final SettingFragment fragment;

   public OpenPrivacyPolicyListener(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      FragmentManager fragmentManager = this.fragment.getParentFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      Pair[] args = new Pair[1];
      Policy policy = Policy.PRIVACY;
      Fragment policyFragment = new PolicyFragment();
      args[0] = new Pair("arg.policy", policy);
      policyFragment.setArguments(Bundles.bundleOf(args));
      // Because the fragment is added rather than replaced, the settings screen stays beneath it.
      // Repeated clicks stack further instances tagged "PolicyFragment".
      transaction.add(16908290, policyFragment, "PolicyFragment");
      // The back-stack entry lets Back pop this transaction and remove the policy fragment.
      transaction.addToBackStack(null);
      // commit only schedules the transaction; it runs later on the main thread.
      transaction.commit();
   }
}
