// Stand-in for RxCache (io.rx_cache) in this project: key type of a provider's entries (named in
// CommonCache only).
package io.rx_cache;

public class DynamicKey {
}
