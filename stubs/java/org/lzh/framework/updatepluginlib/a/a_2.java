// Stand-in for UpdatePlugin's update checker (obfuscated name a.a_2): decides whether an offered update is new.
package org.lzh.framework.updatepluginlib.a;

import org.lzh.framework.updatepluginlib.c.b_2;

public interface a_2 {
    /** true when the offered version is newer than the installed one */
    boolean a(b_2 update);
}
