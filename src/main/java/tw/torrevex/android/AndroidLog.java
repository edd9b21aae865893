/*
 * A single shared Logger implementation, reached through the static instance field.
 */
package tw.torrevex.android;

import unnamed.Logger;

public class AndroidLog implements Logger {

    public static final AndroidLog instance = new AndroidLog();
}
