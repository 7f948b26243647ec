// Stand-in for the MVP framework's App contract: the Application hands out the one AppComponent.
package me.jessyan.art.base;

import me.jessyan.art.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
