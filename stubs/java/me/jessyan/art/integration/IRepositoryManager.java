// Stand-in for the MVP framework's repository manager: creates the app's repositories (each has a
// constructor taking this manager) and its Retrofit services. a/b are the obfuscated names.
package me.jessyan.art.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T createRepository(Class<T> repository);

    <T> T createRetrofitService(Class<T> service);

    Context getContext();

    /** createRepository */
    default <T> T a(Class<T> repository) {
        return createRepository(repository);
    }

    /** createRetrofitService */
    default <T> T b(Class<T> service) {
        return createRetrofitService(service);
    }
}
