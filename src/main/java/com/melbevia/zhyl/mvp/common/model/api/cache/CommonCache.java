/*
 * Declares an RxCache provider for the User list, which wraps a source Observable. DynamicKey
 * keeps a separate entry per key, EvictProvider can force a refetch, and Reply carries the data
 * along with where it came from.
 */
package com.melbevia.zhyl.mvp.common.model.api.cache;

import com.melbevia.zhyl.mvp.common.model.entity.User;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictProvider;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public interface CommonCache {

    /**
     * 缓存 User 列表, 有效期 2 分钟
     *
     * @param users 获取 User 列表的 Observable
     */
    @LifeCache(duration =2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried, EvictProvider evictProvider);

}
