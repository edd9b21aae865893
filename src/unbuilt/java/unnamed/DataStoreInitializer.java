/*
 * Provides two callbacks tied to one JavaDataStorage, and the mode given at construction picks
 * which one invoke runs. The storage's a_2 field is used as the store name in the log and as the
 * SharedPreferences name to migrate from. Mode 0 handles a DataStore CorruptionException: it logs
 * a warning with that name and the process id, then returns a new MutablePreferences. Any other
 * mode takes a Context and returns what CollectionsKt.E gives for one SharedPreferencesMigration
 * built for that name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.migrations.SharedPreferencesMigration;
import androidx.datastore.preferences.core.MutablePreferences;

import com.google.firebase.datastorage.JavaDataStorage;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DataStoreInitializer implements Invocable {
   public final int mode;
   public final JavaDataStorage storage;

   public DataStoreInitializer(JavaDataStorage storage, int mode) {
      this.mode = mode;
      this.storage = storage;
   }

   @Override
   public final Object invoke(Object p) {
      int mode = this.mode;
      JavaDataStorage storage = this.storage;
      switch (mode) {
         // In this branch p must be a CorruptionException, or the cast throws ClassCastException.
         case 0:
            CorruptionException exception = (CorruptionException)p;
            KProperty[] kPropertyArr = JavaDataStorage.d;
            // getClass() throws NullPointerException on a null argument, so it acts as a null
            // check before the value is used.
            exception.getClass();
            Log.w(Reflection.getOrCreateKotlinClass(JavaDataStorage.class).getSimpleName(), "CorruptionException in " + storage.a_2 + " DataStore running in process " + android.os.Process.myPid(), exception);
            // Returns a new MutablePreferences instead of rethrowing the exception.
            return new MutablePreferences(null, true, 1, null);
         default:
            // In the migration branch p must be a Context. The key set and the last two migration
            // arguments come from androidx.datastore.preferences.a.
            Context context = (Context)p;
            KProperty[] kPropertyArr2 = JavaDataStorage.d;
            context.getClass();
            String name = storage.a_2;
            LinkedHashSet keysToMigrate = androidx.datastore.preferences.a.a;
            // The same getClass null checks guard the name and the key set before the migration is
            // built.
            name.getClass();
            keysToMigrate.getClass();
            return CollectionsKt.E(new SharedPreferencesMigration<>(context, name, null, androidx.datastore.preferences.a.b(keysToMigrate), androidx.datastore.preferences.a.a(), 4, null));
      }
   }
}
