// Stand-in for RxCache (io.rx_cache) in this project: type of cached data a provider hands out
// (named in CommonCache only; nothing builds one).
package io.rx_cache;

public class Reply<T> {
}
