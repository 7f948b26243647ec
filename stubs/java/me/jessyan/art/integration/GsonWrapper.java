// Stand-in for the framework's Gson as the obfuscated AppComponent.g() hands it out: a(Object) is toJson.
package me.jessyan.art.integration;

import com.google.gson.Gson;

public class GsonWrapper {
    private final Gson gson;

    public GsonWrapper(Gson gson) {
        this.gson = gson;
    }

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }
}
