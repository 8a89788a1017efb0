/*
 * Updates the settings screen's logs-upload section for a given LogsUpload value. The upload view
 * is shown only for LogsUpload.Once and hidden otherwise. For Once, the last logging date is read
 * from the shared preferences under "_last_logging_date"; it is shown in lastLoggingDateText when
 * non-empty, and that view is hidden otherwise. Every view access goes through the fragment's
 * binding and is skipped when the binding or the view is null, so a call with no binding changes
 * nothing.
 */
package settings.ui;

import app.view.binding.SettingBinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import de.telnevio.apps.android.core.entity.LogsUpload;
import de.telnevio.installer.features.setting.view.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogsUploadStateHandler implements Function1<Object, Unit> {
   public final SettingFragment fragment;
   public final SharedPreferences prefs;

   public LogsUploadStateHandler(SettingFragment fragment, SharedPreferences prefs) {
      this.fragment = fragment;
      this.prefs = prefs;
   }

   @Override
   public final Unit invoke(Object uploadArg) {
      // The argument must be a LogsUpload or null. Any other type throws ClassCastException here,
      // and null counts as "not Once".
      LogsUpload upload = (LogsUpload)uploadArg;
      SettingFragment fragment = this.fragment;
      SettingBinding binding = fragment.binding;
      // 8 is View.GONE and 0 is View.VISIBLE, as used by the setVisibility calls below.
      int hidden = 8;
      if (binding != null) {
         View uploadView = binding.logsUploadView;
         if (uploadView != null) {
            uploadView.setVisibility(upload == LogsUpload.Once ? 0 : 8);
         }
      }

      // For any value other than Once, the date text's content and visibility are left as they
      // were.
      if (upload == LogsUpload.Once) {
         String lastDate = "";
         String stored = this.prefs.getString("_last_logging_date", "");
         // A null stored value falls back to the empty string, the same as a missing key.
         if (stored != null) {
            lastDate = stored;
         }

         // Example: a stored "abc" sets the text to "abc" and makes it visible. A stored "" leaves
         // the old text in place and hides the view.
         if (lastDate.length() > 0) {
            SettingBinding dateBinding = fragment.binding;
            if (dateBinding != null) {
               TextView dateText = dateBinding.lastLoggingDateText;
               if (dateText != null) {
                  dateText.setText(lastDate);
               }
            }
         }

         SettingBinding visibilityBinding = fragment.binding;
         if (visibilityBinding != null) {
            View dateView = visibilityBinding.lastLoggingDateText;
            if (dateView != null) {
               dateView.setVisibility(lastDate.length() > 0 ? 0 : hidden);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
