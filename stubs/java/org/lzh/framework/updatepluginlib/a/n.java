// Stand-in for UpdatePlugin's update strategy (obfuscated name a.n), which also parses the check answer.
package org.lzh.framework.updatepluginlib.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.lzh.framework.updatepluginlib.c.b_2;

public abstract class n {
    /** whether a downloaded update installs without asking */
    public abstract boolean a();

    /** whether this offered update is shown to the user */
    public abstract boolean a(b_2 update);

    /** whether the download shows its progress */
    public abstract boolean b();

    /**
     * Reads the check answer: the update fields (versionCode, versionName, updateContent, updateUrl, forced) stand
     * in its "data" object, or at its top level.
     */
    public b_2 parse(String body) {
        JsonObject root = new JsonParser().parse(body).getAsJsonObject();
        JsonObject o = root.has("data") && root.get("data").isJsonObject() ? root.getAsJsonObject("data") : root;
        if (!o.has("versionCode")) {
            throw new IllegalArgumentException("no update in the answer: " + body);
        }
        return new b_2(o.get("versionCode").getAsInt(), str(o, "versionName"), str(o, "updateContent"),
                str(o, "updateUrl"), o.has("forced") && o.get("forced").getAsBoolean());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
