/*
 * Transformer3 that hands its input to the a method of the qa2 table, first casting it to
 * NetworkError for selector 0, UnknownHostException for 1 and SocketException for any other value.
 * An input of another type throws ClassCastException.
 */
package unnamed;

import ads_mobile_sdk.qa2;

import java.net.SocketException;
import java.net.UnknownHostException;

public final class ExceptionMapper implements Transformer3 {
    public final int switching_field;
    public final qa2 table;

    public ExceptionMapper(qa2 table, int i) {
        this.switching_field = i;
        this.table = table;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 0:
                return this.table.a(((NetworkError) obj));
            case 1:
                return this.table.a(((UnknownHostException) obj));
            default:
                return this.table.a(((SocketException) obj));
        }
    }
}
