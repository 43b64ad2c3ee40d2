// Host stand-in: Android's hidden com.android.internal.util.Predicate, which Fresco 1.3.0 uses and
// the SDK 35 android-all jar no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
