// Stand-in for RxCache (io.rx_cache) in this project: eviction switch type of a provider (named in
// CommonCache only).
package io.rx_cache;

public class EvictProvider {
}
