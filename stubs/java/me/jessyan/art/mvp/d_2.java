// Stand-in for the MVP framework's view interface (obfuscated name me.jessyan.art.mvp.d_2, the root of
// IView). Each view method is reachable under every name the app uses; an implementer overrides one.
package me.jessyan.art.mvp;

public interface d_2 {

    default void handleMessage(Message message) {
        if (Hops.enter(2)) {
            try { a(message); } finally { Hops.exit(); }
        }
    }

    default void a(Message message) {
        if (Hops.enter(2)) {
            try { handleMessage(message); } finally { Hops.exit(); }
        }
    }

    /**
     * If an implementer overrides none of showMessage, a(String) and b(String), a call here goes
     * round the ring once and shows nothing; in the framework showMessage has no body and each
     * view must implement it.
     */
    default void showMessage(String message) {
        if (Hops.enter(3)) {
            try { a(message); } finally { Hops.exit(); }
        }
    }

    default void a(String message) {
        if (Hops.enter(3)) {
            try { b(message); } finally { Hops.exit(); }
        }
    }

    default void b(String message) {
        if (Hops.enter(3)) {
            try { showMessage(message); } finally { Hops.exit(); }
        }
    }

    default void showLoading() {
        if (Hops.enter(3)) {
            try { i(); } finally { Hops.exit(); }
        }
    }

    default void i() {
        if (Hops.enter(3)) {
            try { e(); } finally { Hops.exit(); }
        }
    }

    default void e() {
        if (Hops.enter(3)) {
            try { showLoading(); } finally { Hops.exit(); }
        }
    }

    default void hideLoading() {
        if (Hops.enter(3)) {
            try { j(); } finally { Hops.exit(); }
        }
    }

    default void j() {
        if (Hops.enter(3)) {
            try { g(); } finally { Hops.exit(); }
        }
    }

    default void g() {
        if (Hops.enter(3)) {
            try { hideLoading(); } finally { Hops.exit(); }
        }
    }
}
