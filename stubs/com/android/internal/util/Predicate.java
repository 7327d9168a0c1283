// Stand-in for com.android.internal.util.Predicate (an Android internal interface absent from
// newer SDKs).
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
