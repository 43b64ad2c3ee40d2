// Stand-in for MVPArt (me.jessyan.art) in this project: makes the repositories and the Retrofit
// services (Gson, RxJava 1) on the base URL it is given.
package me.jessyan.art.mvp;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRepositories = new HashMap<>();
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(String baseUrl, OkHttpClient client) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /** Builds the repository once through its (RepositoryManager) constructor. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T createRepository(Class<T> repository) {
        T instance = (T) mRepositories.get(repository);
        if (instance == null) {
            try {
                instance = repository.getConstructor(RepositoryManager.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + repository, e);
            }
            mRepositories.put(repository, instance);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T CreateRetrofitService(Class<T> service) {
        T instance = (T) mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return instance;
    }
}
