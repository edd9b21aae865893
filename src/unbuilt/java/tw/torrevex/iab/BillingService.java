/*
 * Handles billing intents from the market app and from this package's own components, turns them
 * into request tasks, and keeps one static binder to the market billing service that every
 * instance shares. onStart chooses the work by action. Confirmations and purchase-info lookups run
 * as tasks. Signed purchase-state broadcasts are parsed, written to PurchaseDatabase and then
 * confirmed. Response codes go to the sent request whose id matches. When the binding connects,
 * onServiceConnected runs the queued pendingRequests in FIFO order and stops the service for the
 * highest start id it handled.
 */
package tw.torrevex.iab;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class BillingService extends Service implements ServiceConnection
{
	/**
	 * Shared by all instances: null until onServiceConnected sets it, and null again after a
	 * disconnect.
	 */
	static IMarketBillingService service;

	static LinkedList pendingRequests = new LinkedList();
	/**
	 * Lookups in onStart pass a long that autoboxes to Long, so an entry matches only if it was
	 * stored under a Long key.
	 */
	static HashMap sentRequests = new HashMap();

	public BillingService()
	{
		Log.d("BillingService", "Torrevex BillingService is created.");
	}

	/**
	 * If parsing returns null, nothing is updated or confirmed. Every parsed purchase updates the
	 * database, but only purchases that carry a notification id are collected, and these are
	 * confirmed together in one task under this startId.
	 */
	private void handlePurchaseStateChanged(int startId, String signedData, String signature)
	{
		ArrayList purchases = PurchaseParser.parse(signedData, signature);
		if(purchases != null)
		{
			ArrayList notifyList = new ArrayList();
			Iterator iterator = purchases.iterator();
			while(iterator.hasNext())
			{
				SignedPurchase signedPurchase = (SignedPurchase)iterator.next();
				if(signedPurchase.notificationId != null)
					notifyList.add(signedPurchase.notificationId);

				PurchaseDatabase.updatePurchase(signedPurchase.purchaseState, signedPurchase.productId, signedPurchase.orderId, signedPurchase.purchaseTime, signedPurchase.developerPayload);

			}
			// No confirmation task is created when no purchase carried a notification id.
			if(!notifyList.isEmpty())
			{
				String notifyIds[] = (String[])notifyList.toArray(new String[notifyList.size()]);
				confirmNotifications(startId, notifyIds);
			}
		}
	}

	private boolean confirmNotifications(int startId, String notifyIds[])
	{
		return (new ConfirmNotificationsTask(this, startId, notifyIds)).runRequest();
	}

	/**
	 * Clears the shared binder and always returns null.
	 */
	static IMarketBillingService access$1100()
	{
		service = null;
		return null;
	}

	final boolean bindToMarketService()
	{
		try
		{
			Log.i("BillingService", "binding to Market billing service");
			// Flag 1 is Context.BIND_AUTO_CREATE. A refused bind or a SecurityException both end
			// in false.
			boolean bindResult = bindService(new Intent("com.android.vending.billing.MarketBillingService.BIND"), this, 1);
			if(bindResult)
				return true;
			Log.e("BillingService", "Could not bind to service.");
		}
		catch(SecurityException securityexception)
		{
			Log.e("BillingService", (new StringBuilder()).append("Security exception: ").append(securityexception).toString());
		}
		return false;
	}

	public final void attach(Context appContext)
	{
		// Lets an instance created with new rather than by the system use a context for binding;
		// POSTerminal attaches itself this way.
		attachBaseContext(appContext);
	}

	public final boolean restoreTransactions()
	{
		return (new RestoreTransactionsTask(this)).runRequest();
	}

	public final boolean requestPurchase(String productId)
	{
		return (new RequestPurchaseTask(this, productId)).runRequest();
	}

	public final boolean checkBillingSupported()
	{
		return (new CheckBillingTask(this)).runRequest();
	}

	public boolean bindService(Intent intent, ServiceConnection serviceconnection, int i)
	{
		return super.bindService(intent, serviceconnection, i);
	}

	public final void unbindMarketService()
	{
		try
		{
			// The IllegalArgumentException that Android throws when the service is not bound is
			// swallowed, so repeated calls are harmless.
			unbindService(this);
		}
		catch(IllegalArgumentException illegalargumentexception) { }
	}

	public IBinder onBind(Intent intent)
	{
		// Returning null refuses every client bind.
		return null;
	}

	public void onServiceConnected(ComponentName componentname, IBinder ibinder)
	{
		BillingRequest request;

		Log.d("BillingService", "Billing service connected");
		service = com.android.vending.billing.IMarketBillingService.Stub.asInterface(ibinder);
		int startId = -1;
		// Each request that runs is removed and its start id kept if it is higher. A request that
		// cannot run triggers a rebind and an early return, so it and every later request stay
		// queued in order.
		while((request = (BillingRequest)pendingRequests.peek()) != null)
		{
			if(request.runIfConnected())
			{
				pendingRequests.remove();
				if(startId < request.getStartId())
					startId = request.getStartId();
			} else
			{
				bindToMarketService();
				return;
			}
		}

		// startId stays -1 when nothing ran, so the service keeps running. Example: requests with
		// start ids 3 and 5 run, so stopSelf(5) is called.
		if(startId >= 0)
		{
			Log.i("BillingService", (new StringBuilder()).append("stopping service, startId: ").append(startId).toString());
			stopSelf(startId);
		}
	}

	public void onServiceDisconnected(ComponentName componentname)
	{
		Log.w("BillingService", "Billing service disconnected");
		service = null;
	}

	public void onStart(Intent intent, int startId)
	{
		String action = intent.getAction();
		Log.i("BillingService", (new StringBuilder()).append("handleCommand() action: ").append(action).toString());
		if("tw.torrevex.iab.CONFIRM_NOTIFICATION".equals(action))
		{
			String notifyIds[] = intent.getStringArrayExtra("notification_id");
			confirmNotifications(startId, notifyIds);
		} else
			if("tw.torrevex.iab.GET_PURCHASE_INFORMATION".equals(action))
			{
				// This action carries a single id, wrapped here in a one-element array for the
				// task.
				String notifyIds[] = {
					intent.getStringExtra("notification_id")
				};
				(new GetPurchaseInfoTask(this, startId, notifyIds)).runRequest();
			} else
				if("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action))
				{
					String signedData = intent.getStringExtra("inapp_signed_data");
					String signature = intent.getStringExtra("inapp_signature");
					handlePurchaseStateChanged(startId, signedData, signature);
				} else
					if("com.android.vending.billing.RESPONSE_CODE".equals(action))
					{
						long requestId = intent.getLongExtra("request_id", -1L);

						// A missing response_code extra is treated as RESULT_ERROR.
						ResponseCode responseCode = ResponseCode.fromOrdinal(intent.getIntExtra("response_code", ResponseCode.RESULT_ERROR.ordinal()));

						BillingRequest request = (BillingRequest)sentRequests.get(requestId);
						if(request != null)
						{
							Log.d("BillingService", (new StringBuilder()).append(request.getClass().getSimpleName()).append(": ").append(responseCode).toString());
							request.responseCodeReceived(responseCode);
						}
						// The id is removed even when no request matched, so a request sees at
						// most one response code and unknown ids are dropped.
						sentRequests.remove(requestId);
					}
	}
}
