/*
 * Source-retained annotation type exposing one constant, obtained by calling zzdk.a with
 * String.class and the name android_log_tag.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AndroidLogTag {
    public static final zzdk logTag = zzdk.a(String.class, "android_log_tag");
}
