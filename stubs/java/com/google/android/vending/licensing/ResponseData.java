// Stand-in for the Play Licensing library's ResponseData (not the real library): the licence server's
// answer handed to the listener. No caller reads its members, so it has none.
package com.google.android.vending.licensing;

public class ResponseData {
}
