/*
 * Stateless static wrappers around single platform calls: flagging a job builder as expedited,
 * passing a result or error to an OutcomeReceiver, setting or creating ContentInfo builders,
 * reading a rounded corner from window insets, and shaping text. noop does nothing,
 * toOutcomeReceiver is only a cast, and no method depends on another having run first.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.Paint;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class AndroidCompat {
	public static void noop() {}

	public static void setExpedited(JobInfo.Builder builder) {
		builder.setExpedited(true);
	}
	
	public static void notifyResult(OutcomeReceiver receiver, Object result) {
		receiver.onResult(result);
	}
	
	public static void notifyError(OutcomeReceiver receiver, Throwable e) {
		receiver.onError(e);
	}
	
	/**
	 * A callback of any other type fails here with ClassCastException.
	 */
	public static OutcomeReceiver toOutcomeReceiver(Object callback) {
		return (OutcomeReceiver)callback;
	}
	
	public static void notifyVoidResult(OutcomeReceiver receiver, Void result) {
		receiver.onResult(result);
	}
	
	public static void setFlags(ContentInfo.Builder builder, int flags) {
		builder.setFlags(flags);
	}

	public static void setBuilderExtras(ContentInfo.Builder builder, Bundle extras) {
		builder.setExtras(extras);
	}

	public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
		builder.setLinkUri(linkUri);
	}

	public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo contentInfo) {
		return new ContentInfo.Builder(contentInfo);
	}
	
	public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
		return new ContentInfo.Builder(clipData, source);
	}
	
	public static RoundedCorner getRoundedCorner(WindowInsets windowInsets) {
		// Asks only for the top-left corner; no other position is ever queried.
		return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
	}
	
	public static PositionedGlyphs shapeSpace(Paint paint) {
		// Shapes one space character: the range and the context both span index 0 to 1, placed at
		// 0,0, left to right, with this paint.
		return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
	}
}
