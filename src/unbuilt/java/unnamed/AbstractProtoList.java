/*
 * Random-access immutable list base that passes false to the AbstractImmutableList constructor and
 * adds ArrayMarker.
 */
package unnamed;

import ads_mobile_sdk.AbstractImmutableList;

import java.util.RandomAccess;

public abstract class AbstractProtoList extends AbstractImmutableList implements RandomAccess, ArrayMarker {
  protected AbstractProtoList() {
    super(false);
  }
}
