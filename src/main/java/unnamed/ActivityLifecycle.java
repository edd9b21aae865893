/*
 * Declares callbacks for activity lifecycle events, each taking no arguments and returning
 * nothing.
 */
package unnamed;

public interface ActivityLifecycle {
   void onCreate();

   void onStart();

   void onPause();

   void onDetach();

   void onDestroy();

   void onRestart();

   void onResume();

   void onStop();
}
