/*
 * Contract for objects that report through isNull whether they count as null.
 */
package com.zalnolix.mheater.game.base;

public interface Nullable {
  boolean isNull();
}
