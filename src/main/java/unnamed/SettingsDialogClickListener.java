/*
 * Handles button clicks from the settings activity's dialogs, with one listener instance per
 * action. The actionIndex given at construction picks the branch, and the which argument of
 * onClick is never read. Every branch clears the activity's field for the dialog concerned, and
 * some also dismiss the dialog and then act. Those actions delete contact rows from the user
 * phrase tables and report the count in a toast, start the upgrade flow, or open a store listing
 * by market link with a web fallback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.text.MessageFormat;

import tw.torrevex.DictionaryInfo;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.billing.POSTerminal;
import tw.torrevex.core.R;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;
import tw.torrevex.sqlite.Database;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
   public final ZhuYinIMESettingsActivity activity;
   public final int actionIndex;

   public SettingsDialogClickListener(ZhuYinIMESettingsActivity activity, int actionIndex) {
      this.actionIndex = actionIndex;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int actionIndex = this.actionIndex;
      ZhuYinIMESettingsActivity activity = this.activity;
      switch (actionIndex) {
         // Indexes 0, 2, 3, 4, 7 and 9 only null the matching dialog field and do nothing else.
         case 0:
            activity.upgradeDialog = null;
            return;
         case 1: {
            ZhuYinIMESettingsActivity.Companion companion = ZhuYinIMESettingsActivity.Companion;
            dialog.dismiss();
            activity.infoDialog = null;
            return;
         }
         case 2:
            activity.noticeDialog = null;
            return;
         case 3:
            activity.messageDialog = null;
            return;
         case 4:
            activity.deleteContactsDialog = null;
            return;
         // Confirmed contact deletion: after dismissing, it removes every row whose type is 'C'
         // from user_phrase and user_phrase_2 through user_phrase_8, summing the deleted counts.
         case 5: {
            ZhuYinIMESettingsActivity.Companion companion = ZhuYinIMESettingsActivity.Companion;
            dialog.dismiss();
            activity.deleteContactsDialog = null;
            int count = 0;

            try {
               // Creates the shared DictionaryInfo on first use so getDatabase has an instance to
               // work on.
               if (DictionaryInfo.instance == null) {
                  DictionaryInfo.instance = new DictionaryInfo();
               }

               final Database db = DictionaryInfo.instance.getDatabase();

               // delete returns the number of rows it removed, and that number is added into
               // count.
               int deleted = db.database.delete("user_phrase", "type='C'", null);
               Log.i("TorrevexSettings", "Delete " + deleted + " contacts from user_phrase");
               count += deleted;

               // i runs from 2 to 8, so seven more tables are cleared; with 3 matching rows in
               // user_phrase and 2 in user_phrase_5, count ends at 5.
               for (int i = 2; i < 9; ++i) {
                  final String table = "user_phrase_" + i;
                  deleted = db.database.delete(table, "type='C'", null);
                  Log.i("TorrevexSettings", "Delete " + deleted + " contacts from " + table);
                  count += deleted;
               }

               Log.i("TorrevexSettings", "Delete " + count + " names from user_pharse* totally.");
            } catch (Exception e) {
               Log.i("TorrevexSettings", "Delete contacts failed.", e);
               count = 0;
            }

            Context context = (Context)activity;
            // The localized string is used as a MessageFormat pattern with count as argument {0},
            // so its placeholders and quotes must follow MessageFormat syntax.
            MessageFormat messageFormat = new MessageFormat(activity.getString(R.string.pref_delete_contacts_result));
            String message = messageFormat.format(new Object[]{count});
            Toast.makeText(context, (CharSequence)message, Toast.LENGTH_SHORT).show();
            return;
         }
         // Upgrade action: after dismissing, the app's package name decides where the user goes.
         case 6: {
            ZhuYinIMESettingsActivity.Companion companion = ZhuYinIMESettingsActivity.Companion;
            dialog.dismiss();
            activity.upgradeDialog = null;
            Context context1 = activity.getApplicationContext();
            String deviceName = ZhuYinIME.deviceName;
            // The paid package opens its store page through a VIEW intent, and any other package
            // starts the POSTerminal activity.
            if (context1.getPackageName().equals("tw.torrevex.paid")) {
               // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the
               // application context, not on an activity.
               Intent it = (new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=tw.torrevex.paid"))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
               context1.startActivity(it);
            } else {
               Intent it1 = (new Intent()).setClass(context1, POSTerminal.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
               context1.startActivity(it1);
            }

            return;
         }
         case 7:
            activity.macDialog = null;
            return;
         // Unlike cases 1, 5 and 6, this branch tolerates a null dialog, then clears macDialog and
         // opens a store listing.
         case 8:
            if (dialog != null) {
               ZhuYinIMESettingsActivity.Companion companion = ZhuYinIMESettingsActivity.Companion;
               dialog.dismiss();
            }

            activity.macDialog = null;

            // If no app handles the market: URI, startActivity throws and the web store URL is
            // tried instead; an exception from that second call is not caught.
            try {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=tw.torrevex.macos")));
            } catch (Exception e) {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=tw.torrevex.macos")));
            }

            return;
         case 9:
            activity.desktopDialog = null;

            return;
         // Every index above 9 lands here. It mirrors case 8, but clears desktopDialog and opens a
         // different listing.
         default:
            if (dialog != null) {
               ZhuYinIMESettingsActivity.Companion companion = ZhuYinIMESettingsActivity.Companion;
               dialog.dismiss();
            }

            activity.desktopDialog = null;

            try {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=tw.torrevex.windows")));
            } catch (Exception e) {
               activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=tw.torrevex.windows")));
            }

            return;
      }
   }
}
