// Stand-in for the MVP framework's AppComponent under its obfuscated member names:
// a() application, c() repository manager, d() RxErrorHandler, g() Gson.
package me.jessyan.art.a.a;

import android.app.Application;

import me.jessyan.art.integration.GsonWrapper;
import me.jessyan.art.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {
    Application a();

    IRepositoryManager c();

    RxErrorHandler d();

    GsonWrapper g();
}
