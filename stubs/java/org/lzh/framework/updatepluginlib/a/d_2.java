// Stand-in for UpdatePlugin's check callback (obfuscated name a.d_2): hears how an update check ended.
package org.lzh.framework.updatepluginlib.a;

import org.lzh.framework.updatepluginlib.c.b_2;

public interface d_2 {
    /** a newer version is offered and the strategy wants it shown */
    void b(b_2 update);

    /** the installed version is the newest */
    void c();

    /** the check failed (no answer, or an answer that is no update) */
    void a(Throwable error);
}
