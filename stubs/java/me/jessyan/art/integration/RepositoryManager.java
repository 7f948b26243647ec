// Stand-in for the MVP framework's repository manager: a repository for each presenter (built through
// its constructor taking this manager; a presenter's end tears its repository down, so none is shared)
// and one Retrofit service per interface, from the app's Retrofit.
package me.jessyan.art.integration;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Application application;
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(Application application, Retrofit retrofit) {
        this.application = application;
        this.retrofit = retrofit;
    }

    @Override
    public <T> T createRepository(Class<T> repository) {
        try {
            // Every call builds a new repository; MVPArt's RepositoryManager keeps one instance
            // per class in its cache and hands that same instance out again.
            return repository.getConstructor(IRepositoryManager.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(repository.getName() + " needs a public constructor taking IRepositoryManager", e);
        }
    }

    @Override
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            s = retrofit.create(service);
            services.put(service, s);
        }
        return service.cast(s);
    }

    @Override
    public Context getContext() {
        return application;
    }
}
