/*
 * Wraps a few Android platform calls in static helpers: rounded-corner lookups on WindowInsets,
 * the first glyph's font from PositionedGlyphs, a Font.Builder seeded from an existing font, a
 * context-bound MediaRecorder and a PackageManager checksum request. The methods hold no state and
 * don't call one another, so they can be used in any order.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.media.MediaRecorder;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class AndroidApiHelper {

    /**
     * Position 3 is RoundedCorner.POSITION_BOTTOM_LEFT; the platform returns null when the display
     * reports no corner there, and the null is passed through.
     */
    public static RoundedCorner getBottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }

    public static RoundedCorner getBottomLeftCornerFallback(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(3);
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }

    public static RoundedCorner getBottomRightCornerFallback(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(2);
    }

    public static Font getGlyphFont(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.getFont(0);
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static RoundedCorner getTopRightCornerFallback(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static MediaRecorder createMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static void requestPackageChecksums(PackageManager packageManager, String installerPackageName, ArrayList trustedInstallers, PackageManager.OnChecksumsReadyListener callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // The package name goes through as given, false leaves split APKs out, and the checksum
        // type mask and the installer list go to the platform unchanged; results arrive only
        // through the callback.
        packageManager.requestChecksums(installerPackageName, false, 8, trustedInstallers, callback);
    }
}
