/*
 * Static Android helpers used across the keyboard: dp/px conversion, status-bar and WebView
 * colouring by day/night mode, drawable tinting, the backup folder location, restoring the user
 * word database from a file, and shrinking a Paint's text size to fit a width. The methods are
 * independent and keep no state of their own. dpToPx reads metrics from the running ZhuYinIME
 * instance when there is one, while pxToDp always uses the system metrics. copyDbFileToDatabase is
 * the only one that takes a lock, holding the Dictionary instance while it swaps the database file
 * and reloads dependent data.
 */
package tw.torrevex.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import java.io.File;


import tw.torrevex.DictionaryHelper;
import tw.torrevex.DictionaryInfo;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.R;
import tw.torrevex.core.engine.Dictionary;
import tw.torrevex.core.engine.WordComposer;


public class Tool {
	/**
	 * Converts with the IME's own display metrics; for example, at a density of 2.0, 12dp becomes
	 * 24px.
	 */
	public static float dpToPx(float dp) {
		Context context = ZhuYinIME.getInstance();
		if (context != null) {
			Resources r = context.getResources();
			if (r != null) {
				return TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						dp,
						r.getDisplayMetrics()
				);
			}
		}
		// Without a context, fall back to the system display metrics.
		return dp * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / 160);
	}

	/**
	 * Runs only below API 35; from 35 on, the window is left untouched. Below API 29 night mode is
	 * never detected, so the day colours are used.
	 */
	public static void adjustStatusBarColor(Activity activity) {
		if (Build.VERSION.SDK_INT < 35) {
			Window w = activity.getWindow();
			// The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
			// setStatusBarColor has no visible effect.
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			boolean isNightMode;
			if (Build.VERSION.SDK_INT < 29) {
				isNightMode = false;
			} else {
				Context applicationContext = activity.getApplicationContext();
				int nightModeFlags =
						applicationContext.getResources().getConfiguration().uiMode &
						Configuration.UI_MODE_NIGHT_MASK;
				isNightMode = (nightModeFlags == Configuration.UI_MODE_NIGHT_YES);
			}
			if (isNightMode) {
				w.setStatusBarColor(activity.getColor(R.color.night_mode_statusbar_color));
			} else {
				// Day mode uses dark status bar icons on a light background
				w.setStatusBarColor(activity.getColor(R.color.day_mode_statusbar_color));
				// Replaces the decor view's system UI visibility flags with just the light status
				// bar flag.
				w.getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				);
			}
		}
	}

	/**
	 * Copies the drawable from its constant state and mutates it, so the filter doesn't reach
	 * other drawables sharing that state; SRC_IN keeps the shape and alpha but paints it in
	 * tintColor.
	 */
	public static Drawable tintDrawable(Drawable drawable, int tintColor) {
		Drawable mutableDrawable = drawable.getConstantState().newDrawable().mutate();

		mutableDrawable.setColorFilter(
				BlendModeColorFilterCompat.createBlendModeColorFilterCompat(tintColor, BlendModeCompat.SRC_IN)
		);

		return mutableDrawable;
	}

	public static File getBackupDirectory() {
		// From API 29 the torrevex folder under Download is returned instead of the external
		// storage root.
		if (Build.VERSION.SDK_INT < 29) {
			return Environment.getExternalStorageDirectory();
		} else {
			return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "torrevex");
		}
	}

	/**
	 * Returns true on success; any exception, from the copy or from the reloads, is logged and
	 * turns into false.
	 */
	public static boolean copyDbFileToDatabase(Context context, File dbfile) {
		try {
			File DB_FILE = context.getDatabasePath("user_words_phrases.db");
			Dictionary d = Dictionary.instance;
			// Stale WAL/SHM files would not match the restored database, so remove them first
			if (d == null) {
				new File(DB_FILE.getPath() + "-wal").delete();
				new File(DB_FILE.getPath() + "-shm").delete();
				DictionaryHelper.copyFile(dbfile, DB_FILE);
			} else {
				// Statements are closed under the Dictionary's lock before the file is
				// overwritten, and the dictionary info and user data are reloaded before the lock
				// is released.
				synchronized (d) {
					d.closeStatements();
					new File(DB_FILE.getPath() + "-wal").delete();
					new File(DB_FILE.getPath() + "-shm").delete();
					DictionaryHelper.copyFile(dbfile, DB_FILE);
					((DictionaryInfo) d.dictionaryInfo).reload();
					WordComposer.instance.reloadUserData();
				}
			}
			WordComposer c = WordComposer.instance;
			if (c != null) {
				c.dirty = false;
			}
			Log.d("BackupRestore", "copyDbFileToDatabase succeeded to: " + DB_FILE.getAbsoluteFile());
			return true;
		} catch (Exception e) {
			Log.e("BackupRestore", "copyDbFileToDatabase failed", e);
			return false;
		}
	}

	/**
	 * Leaves the paint at maxTextSize and returns false when the text already fits; a width that
	 * is not positive returns false without touching the paint.
	 */
	public static boolean fitTextSize(Paint textPaint, String text, int viewWidth, float maxTextSize) {
		if (viewWidth <= 0) {
			return false;
		}

		textPaint.setTextSize(maxTextSize);
		if (textPaint.measureText(text) <= viewWidth) {
			return false;
		}

		// Binary search for the largest text size that fits the view width
		float low = 2;
		float high = maxTextSize;

		// Stops once the range is within 0.5; with maxTextSize 40 that takes 7 halvings (38 down
		// to about 0.30). low only moves to sizes measured narrower than viewWidth, and it stays 2
		// if nothing fits.
		while (high - low > 0.5f) {
			float mid = (low + high) / 2;
			textPaint.setTextSize(mid);
			if (textPaint.measureText(text) < viewWidth) {
				low = mid;
			} else {
				high = mid;
			}
		}
		textPaint.setTextSize(low);
		return true;
	}

	/**
	 * At densityDpi 480 the factor is 3, so 30px gives 10dp.
	 */
	public static float pxToDp(float px) {
		return px / ((float) Resources.getSystem().getDisplayMetrics().densityDpi / 160);
	}

	/**
	 * Forces dark rendering only on API 29 to 32, and only when the configuration is in night mode
	 * and the WebView supports FORCE_DARK.
	 */
	public static void setupWebViewDayNightMode(Context context, WebView webView) {
		if (Build.VERSION.SDK_INT >= 29) {
			if (Build.VERSION.SDK_INT < 33) {
				int nightModeFlags =
						context.getResources().getConfiguration().uiMode &
						Configuration.UI_MODE_NIGHT_MASK;
				if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
					if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
						WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
					}
				}
			}
		}
	}
}
