// Stand-in for the MVP framework's repository manager: one repository per class (built through its
// constructor taking this manager) and one Retrofit service per interface, from the app's Retrofit.
package me.jessyan.art.integration;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Application application;
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> repositories = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public RepositoryManager(Application application, Retrofit retrofit) {
        this.application = application;
        this.retrofit = retrofit;
    }

    @Override
    public synchronized <T> T createRepository(Class<T> repository) {
        Object r = repositories.get(repository);
        if (r == null) {
            try {
                r = repository.getConstructor(IRepositoryManager.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(repository.getName() + " needs a public constructor taking IRepositoryManager", e);
            }
            repositories.put(repository, r);
        }
        return repository.cast(r);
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
