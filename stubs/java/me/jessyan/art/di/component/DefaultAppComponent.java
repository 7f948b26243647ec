// Stand-in for the MVP framework's generated AppComponent: the one object behind all three
// AppComponent names, holding what the app's configuration built.
package me.jessyan.art.di.component;

import android.app.Application;

import com.google.gson.Gson;

import me.jessyan.art.integration.GsonWrapper;
import me.jessyan.art.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DefaultAppComponent implements AppComponent {
    private final Application application;
    private final IRepositoryManager repositoryManager;
    private final Gson gson;
    private final GsonWrapper gsonWrapper;
    private final RxErrorHandler rxErrorHandler;

    public DefaultAppComponent(Application application, IRepositoryManager repositoryManager, Gson gson,
                               RxErrorHandler rxErrorHandler) {
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.gson = gson;
        this.gsonWrapper = new GsonWrapper(gson);
        this.rxErrorHandler = rxErrorHandler;
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public Application a() {
        return application;
    }

    @Override
    public IRepositoryManager c() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler d() {
        return rxErrorHandler;
    }

    @Override
    public GsonWrapper g() {
        return gsonWrapper;
    }
}
