/*
 * Subclass of n whose three overrides return constants: the no-argument a gives false, a with an
 * update argument gives true, and b gives true.
 */
package com.welrania.qt.mvp.ui.update;

import org.lzh.framework.updatepluginlib.a.n;

public class VersionParser extends n {

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean a(org.lzh.framework.updatepluginlib.c.b_2 update) {
        return true;
    }

    @Override
    public boolean b() {
        return true;
    }
}
