// Stand-in for the MVP framework's AppComponent under its kept names; one object serves all three
// names (di.component.AppComponent extends a.a.a_2 extends a.a.AppComponent).
package me.jessyan.art.di.component;

import android.app.Application;

import com.google.gson.Gson;

import me.jessyan.art.a.a.a_2;
import me.jessyan.art.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent extends a_2 {
    Application application();

    IRepositoryManager repositoryManager();

    Gson gson();

    RxErrorHandler rxErrorHandler();
}
