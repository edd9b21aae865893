/*
 * Handles billing callbacks for a RewardTerminal. onResult runs when billing setup finishes: on
 * success it caches each ProductDetails by id in the terminal and asks the terminal's
 * BillingHelper to query inventory, passing terminal.billingListener; on failure it shows a
 * cannot-connect dialog. onInventoryLoaded sets the terminal's six reward flags, ntd30 through
 * ntd3000, from the inventory, logs each, then refreshes the buttons. Both methods read and write
 * fields of the one terminal given to the constructor, and both stop early when its billingHelper
 * is null.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.Iterator;
import java.util.List;

import tw.torrevex.billing.BillingHelper;
import tw.torrevex.billing.Consts;
import tw.torrevex.billing.Inventory;
import tw.torrevex.core.R;
import tw.torrevex.view.RewardTerminal;

public final class RewardBillingListener implements InventoryListener, ActivityResultCallback2 {
   public final RewardTerminal terminal;

   public RewardBillingListener(RewardTerminal terminal) {
      this.terminal = terminal;
   }

   @Override
   public void onInventoryLoaded(Inventory inventory) {
      RewardTerminal terminal = this.terminal;
      String tag = terminal.logTag;
      Log.d(tag, "Query inventory finished.");
      // A null helper makes this return before any flag is written, so all six flags keep their
      // earlier values and updateButtons is not called.
      if (terminal.billingHelper == null) {
         return;
      }

      boolean paid = terminal.isPaid;
      int state = Consts.INSTANCE.getLoopState();
      String sku;
      // Each tier's product id gets the paid-edition prefix when isPaid is true; for example the
      // 30 tier becomes tw.torrevex.paid.reward_2017_ntd30, and otherwise
      // tw.torrevex.reward_2017_ntd30. The same choice repeats for all six tiers.
      if (paid) {
         sku = "tw.torrevex.paid.reward_2017_ntd30";
      } else {
         sku = "tw.torrevex.reward_2017_ntd30";
      }

      terminal.ntd30Rewarded = RewardTerminal.isPurchased(inventory, sku);
      StringBuilder builder30 = new StringBuilder();
      builder30.append("rewardNtd30Purchased = ");
      boolean purchased = terminal.ntd30Rewarded;
      builder30.append(purchased);
      Log.d(tag, builder30.toString());
      if (terminal.isPaid) {
         sku = "tw.torrevex.paid.reward_2017_ntd100";
      } else {
         sku = "tw.torrevex.reward_2017_ntd100";
      }

      terminal.ntd100Rewarded = RewardTerminal.isPurchased(inventory, sku);
      StringBuilder builder100 = new StringBuilder();
      builder100.append("rewardNtd100Purchased = ");
      purchased = terminal.ntd100Rewarded;
      builder100.append(purchased);
      Log.d(tag, builder100.toString());
      if (terminal.isPaid) {
         sku = "tw.torrevex.paid.reward_2017_ntd300";
      } else {
         sku = "tw.torrevex.reward_2017_ntd300";
      }

      terminal.ntd300Rewarded = RewardTerminal.isPurchased(inventory, sku);
      StringBuilder builder300 = new StringBuilder();
      builder300.append("rewardNtd300Purchased = ");
      purchased = terminal.ntd300Rewarded;
      builder300.append(purchased);
      Log.d(tag, builder300.toString());
      if (terminal.isPaid) {
         sku = "tw.torrevex.paid.reward_2017_ntd500";
      } else {
         sku = "tw.torrevex.reward_2017_ntd500";
      }

      terminal.ntd500Rewarded = RewardTerminal.isPurchased(inventory, sku);
      StringBuilder builder500 = new StringBuilder();
      builder500.append("rewardNtd500Purchased = ");
      purchased = terminal.ntd500Rewarded;
      builder500.append(purchased);
      Log.d(tag, builder500.toString());
      if (terminal.isPaid) {
         sku = "tw.torrevex.paid.reward_2017_ntd1000";
      } else {
         sku = "tw.torrevex.reward_2017_ntd1000";
      }

      terminal.ntd1000Rewarded = RewardTerminal.isPurchased(inventory, sku);
      StringBuilder builder1000 = new StringBuilder();
      builder1000.append("rewardNtd1000Purchased = ");
      purchased = terminal.ntd1000Rewarded;
      builder1000.append(purchased);
      Log.d(tag, builder1000.toString());
      if (terminal.isPaid) {
         sku = "tw.torrevex.paid.reward_2017_ntd3000";
      } else {
         sku = "tw.torrevex.reward_2017_ntd3000";
      }

      terminal.ntd3000Rewarded = RewardTerminal.isPurchased(inventory, sku);
      StringBuilder builder3000 = new StringBuilder();
      builder3000.append("rewardNtd3000Purchased = ");
      purchased = terminal.ntd3000Rewarded;
      builder3000.append(purchased);
      Log.d(tag, builder3000.toString());
      // Called once, after all six flags are assigned, so the buttons are refreshed from a
      // complete set.
      terminal.updateButtons();
   }

   @Override
   public void onResult(BillingResult result, List<ProductDetails> products) {
      boolean debug = RewardTerminal.DEBUG;
      // These getClass calls serve as null checks: a null result or product list throws
      // NullPointerException before anything is logged.
      result.getClass();
      products.getClass();
      RewardTerminal terminal = this.terminal;
      String tag = terminal.logTag;
      Log.d(tag, "BillingHelp setup finished");
      // Response code 0 is the billing library's OK code; any other code shows the dialog and
      // skips both caching and the inventory query.
      if (result.getResponseCode() != 0) {
         Log.d(tag, "But it did not success");
         terminal.showHelpDialog(R.string.cannot_connect_title, R.string.cannot_connect_message);
      } else {
         if (terminal.billingHelper == null) {
            return;
         }

         // Entries are keyed by product id, so a repeated id overwrites the earlier details.
         Iterator iterator = products.iterator();

         while(iterator.hasNext()) {
            ProductDetails details = (ProductDetails)iterator.next();
            terminal.productDetailsById.put(details.getProductId(), details);
         }

         // An IllegalStateException from starting the query is logged and shown as a long toast
         // with the cannot-connect title; product details cached above stay in the map.
         try {
            Log.d(tag, "Setup successful. Querying inventory.");
            BillingHelper helper = terminal.billingHelper;
            if (helper != null) {
               helper.queryInventoryAsync(terminal.billingListener);
            }
         } catch (IllegalStateException e) {
            Log.e(tag, "Preparing IAB failed.", e);
            String message = terminal.getString(R.string.cannot_connect_title);
            Log.d(tag, message);
            Toast.makeText(terminal, message, Toast.LENGTH_LONG).show();
         }
      }

   }
}
