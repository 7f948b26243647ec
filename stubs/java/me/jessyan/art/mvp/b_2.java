// Stand-in for the MVP framework's presenter interface (obfuscated name me.jessyan.art.mvp.b_2).
package me.jessyan.art.mvp;

public interface b_2 {
    /** onDestroy: the host calls it when it goes away */
    void a();
}
