/*
 * Screen for buying the paid extension. onCreate sets up the buttons with buy disabled and hides
 * the two file-deletion buttons. It reuses the settings activity's BillingService when that
 * activity has a live instance, and otherwise creates its own and attaches it to this activity. It
 * then registers a BillingObserver with PurchaseDatabase and calls restoreTransactions. If no
 * service is available or the restore fails, buying stays disabled and dialog 1 explains that
 * billing could not be reached. A second long press on the cancel button opens a dialog that shows
 * the BillingManager id and offers a text field.
 */
package tw.torrevex.iab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import java.util.Locale;

import tw.torrevex.R;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;

public class POSTerminal extends Activity implements View.OnClickListener,
		View.OnLongClickListener {
	BillingService billingService;
	Button buyButton;
	Button cancelButton;
	private BillingObserver billingObserver;
	private int tapCount;
	private Handler handler;

	@Override
	protected void onStart() {
		super.onStart();
		// The label is refreshed each time the activity becomes visible, after onCreate has set
		// buyButton.
		buyButton.setText(BillingStrings.getBuyButtonText());
	}

	/**
	 * Both dialog ids build the same shape: it cannot be cancelled, OK only closes it, and the
	 * second button opens the help URL after locale substitution.
	 */
	private Dialog createDialog(int titleRes, int messageRes) {
		String helpUrl = replaceLanguageAndRegion(getString(R.string.iab_help_url));
		Log.i("Torrevex_POSTerminal", helpUrl);
		final Uri helpUri = Uri.parse(helpUrl);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleRes)
				.setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(messageRes)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(R.string.learn_more,
						new HelpLinkListener(this, helpUri));
		return builder.create();
	}

	/**
	 * Example: with locale en_US, ".../%lang%/%region%" becomes ".../en/us". A string without
	 * either token is returned unchanged.
	 */
	private String replaceLanguageAndRegion(String s) {
		if (s.contains("%lang%") || s.contains("%region%")) {
			Locale locale = Locale.getDefault();
			s = s.replace("%lang%", locale.getLanguage().toLowerCase());
			s = s.replace("%region%", locale.getCountry().toLowerCase());
		}
		return s;
	}

	/**
	 * The text colour changes with the enabled state so that a disabled button also looks
	 * disabled.
	 */
	final void setBuyEnabled(boolean flag) {
		if (flag) {
			buyButton.setTextColor(0xff6c0070);
			buyButton.setEnabled(true);
		} else {
			buyButton.setTextColor(0xffa0a0a0);
			buyButton.setEnabled(false);
		}
	}

	public void onClick(View view) {
		if (view.getId() == R.id.btn_buy) {
			billingService.requestPurchase("torrevex_extension");
		} else if (view.getId() == R.id.btn_cancel) {
			finish();
		} else if (view.getId() == R.id.btn_del_phfile) {
			// Each delete button closes the screen once BillingManager has deleted its file.
			BillingManager.getInstance().deletePhFile();
			finish();
		} else if (view.getId() == R.id.btn_del_pfile) {
			BillingManager.getInstance().deletePFile();
			finish();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pos_terminal);
		WebView webview = (WebView) findViewById(R.id.textview_help);
		webview.loadDataWithBaseURL(null,
				getString(R.string.torrevex_paid_version_info), "text/html",
				"utf-8", null);
		buyButton = (Button) findViewById(R.id.btn_buy);

		// disable buy button for default.
		setBuyEnabled(false);
		buyButton.setOnClickListener(this);

		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);

		View btnDelPhFile = findViewById(R.id.btn_del_phfile);
		View btnDelPFile = findViewById(R.id.btn_del_pfile);
		btnDelPhFile.setVisibility(View.GONE);
		btnDelPFile.setVisibility(View.GONE);

		handler = new Handler();
		billingObserver = new BillingObserver(this, handler);

		// Prefers the settings activity's service so that both screens share one instance.
		if (ZhuYinIMESettingsActivity.instance != null) {
			billingService = ZhuYinIMESettingsActivity.instance.getBillingService();
		} else {
			billingService = new BillingService();
			billingService.attach(this);
		}
		PurchaseDatabase.registerObserver(billingObserver);
		// A restore that fails, or a missing service, leaves buying disabled and shows the
		// cannot-connect dialog.
		if (billingService == null || !billingService.restoreTransactions()) {
			setBuyEnabled(false);
			showDialog(1);
		}
		cancelButton.setOnLongClickListener(this);
	}

	/**
	 * Id 2 is the billing-not-supported dialog. Any other id returns null, so Android shows
	 * nothing.
	 */
	protected Dialog onCreateDialog(int dialogId) {
		Dialog dialog = null;
		switch (dialogId) {
		case 1:
			dialog = createDialog(R.string.cannot_connect_title,
					R.string.cannot_connect_message);
			break;

		case 2:
			dialog = createDialog(R.string.billing_not_supported_title,
					R.string.billing_not_supported_message);
			break;
		}
		return dialog;
	}

	public boolean onLongClick(View v) {
		// tapCount is never reset, so it counts for the whole life of the activity. The first long
		// press is consumed and returns true, and every later one shows the dialog and returns
		// false.
		tapCount++;
		EditText editText = new EditText(this);
		if (tapCount >= 2) {
			new AlertDialog.Builder(this)
					.setTitle("Try Me")
					.setMessage(
							"ID: " + BillingManager.getInstance().getId())
					.setView(editText)
					.setPositiveButton(
							"Ok",
							new ConfirmDialogListener(this, editText))
					.setNegativeButton("Cancel",
							new UpgradeClickListener(this)).show();
			return false;
		} else {
			return true;
		}
	}
}
