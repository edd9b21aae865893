/*
 * Handles Firebase Cloud Messaging callbacks: it logs the sender, any data payload and the
 * notification body, and shows that body as a long toast; new tokens are only logged.
 */
package tw.torrevex;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public final void onMessageReceived(final RemoteMessage remoteMessage)
    {
        Log.d("FirebaseMessaging", "From: " + remoteMessage.getFrom());

        if (!remoteMessage.getData().isEmpty()) {
            Log.d("FirebaseMessaging", "Message data payload: " + remoteMessage.getData());
        }
        if (remoteMessage.getNotification() != null) {
            final String body = remoteMessage.getNotification().getBody();
            Log.d("FirebaseMessaging", "Message Notification Body: " + body);
            // The toast is posted to the main looper so it is created on the UI thread whatever
            // thread delivered the message.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    Toast
                            .makeText(
                                    getApplicationContext(),
                                    body,
                                    Toast.LENGTH_LONG
                            )
                            .show();
                }
            });
        }
    }

    /**
     * The token is logged only; nothing here stores or sends it.
     */
    @Override
    public final void onNewToken(String token) {
        Log.d("FirebaseMessaging", "onNewToken: " + token);
    }
}
