/*
 * Keyboard service for this package, with every behavior inherited from ZhuYinIME.
 */
package tw.torrevex.paid;

import tw.torrevex.ZhuYinIME;

public class TorrevexIME extends ZhuYinIME {

}
