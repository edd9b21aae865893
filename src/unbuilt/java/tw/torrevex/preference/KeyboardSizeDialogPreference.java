/*
 * A preference dialog that holds a portrait and a landscape keyboard size. Each size is stored as
 * a display entry from pref_keyboard_size_list, matched by position to an int in
 * pref_keyboard_size_list_value. The setters turn an int into its entry, the getters turn an entry
 * back into its int, and updateSummary shows both entries. When the dialog opens, two spinners are
 * preselected at the entries' positions and SizeOkListener handles OK.
 */
package tw.torrevex.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import tw.torrevex.R;

public class KeyboardSizeDialogPreference extends DialogPreference {
	private CharSequence[] entries;
	private int[] entryValues;
	CharSequence portraitEntry;
	CharSequence landscapeEntry;
	Spinner portraitSpinner;
	Spinner landscapeSpinner;

	public KeyboardSizeDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadEntries();
	}

	public KeyboardSizeDialogPreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		loadEntries();
	}

	/**
	 * A linear scan that relies on entries and entryValues being parallel arrays. A null or
	 * unknown entry falls back to the middle value: with 5 values, index 2 is used.
	 */
	private int lookupValue(CharSequence entry) {
		int idx = 0;
		int result;
		CharSequence[] entries2 = entries;
		int len = entries2.length;
		for (int i = 0; i < len; ++i) {
			CharSequence ch = entries2[i];
			if (ch.equals(entry)) {
				result = entryValues[idx];
				return result;
			}
			++idx;
		}

		result = entryValues[entryValues.length / 2];
		return result;
	}

	/**
	 * Uses the same middle fallback, computed from the length of entryValues, so it stays in range
	 * only while both arrays have equal length.
	 */
	private int lookupIndex(CharSequence entry) {
		int idx = 0;
		int result;
		CharSequence[] entries2 = entries;
		int len = entries2.length;
		for (int i = 0; i < len; ++i) {
			CharSequence ch = entries2[i];
			if (ch.equals(entry)) {
				result = idx;
				return result;
			}
			++idx;
		}

		result = entryValues.length / 2;
		return result;
	}

	/**
	 * The first matching value wins. With no match, result is still null after the loop, so the
	 * middle entry is returned.
	 */
	private CharSequence entryForValue(int entryValue) {
		int idx = 0;
		CharSequence result = null;
		int entryValues2[] = entryValues;
		int len = entryValues2.length;
		for (int j = 0; j < len; ++j) {
			int i = entryValues2[j];
			if (i == entryValue) {
				result = entries[idx];
				return result;
			}
			++idx;
		}

		if (result == null) {
			result = entries[entries.length / 2];
		}
		return result;
	}

	private void loadEntries() {
		Resources res = getContext().getResources();
		entries = res.getTextArray(R.array.pref_keyboard_size_list);
		entryValues = res.getIntArray(R.array.pref_keyboard_size_list_value);
	}

	/**
	 * Call this after both setters; an entry that was never set appears as the text null.
	 */
	public final void updateSummary() {
		setSummary("直立："
				+ portraitEntry + "、"
				+ "橫置：" + landscapeEntry);
	}

	public final void setPortraitSize(int size) {
		portraitEntry = entryForValue(size);
	}

	public final int getPortraitValue() {
		return lookupValue(portraitEntry);
	}

	public final void setLandscapeSize(int size) {
		landscapeEntry = entryForValue(size);
	}

	public final int getLandscapeValue() {
		return lookupValue(landscapeEntry);
	}

	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(
				R.layout.keyboard_size_pref, null);

		portraitSpinner = (Spinner) dialogView
				.findViewById(R.id.spinner_portrait);
		landscapeSpinner = (Spinner) dialogView
				.findViewById(R.id.spinner_landscape);

		// The spinners are assumed to list the same entries in the same order, so an entry's
		// position doubles as the spinner position.
		portraitSpinner.setSelection(lookupIndex(portraitEntry));
		landscapeSpinner.setSelection(lookupIndex(landscapeEntry));

		builder.setCancelable(false);
		// With no negative button and cancelling disabled, only OK can close the dialog.
		builder.setNegativeButton(null, null);
		builder.setIcon(R.drawable.icon);
		builder.setPositiveButton(android.R.string.ok,
				new SizeOkListener(this));
		builder.setView(dialogView);
	}
}
