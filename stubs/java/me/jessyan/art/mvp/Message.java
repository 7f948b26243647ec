// Stand-in for the MVP framework's Message: a presenter's result for its view. Not pooled. The app
// writes and reads each field under two names (what/a, obj/f, objs/g); delivery brings each pair
// into step before the view sees it.
package me.jessyan.art.mvp;

public final class Message {
    private static final int UNSET = Integer.MIN_VALUE;

    /**
     * Unset what starts at Integer.MIN_VALUE here, while MVPArt's Message starts it at 0, so a
     * fresh message never matches what == 0.
     */
    public int what = UNSET;
    public int a = UNSET;
    public Object obj;
    public Object f;
    public Object[] objs;
    public Object[] g;
    public String presenter;
    private d_2 target;

    private Message() {
    }

    public static Message a(d_2 target) {
        Message m = new Message();
        m.target = target;
        return m;
    }

    public static Message a(d_2 target, Object[] objs) {
        Message m = a(target);
        m.objs = objs;
        m.g = objs;
        return m;
    }

    public static Message a(d_2 target, Class presenter) {
        Message m = a(target);
        m.presenter = presenter.getSimpleName();
        return m;
    }

    public static Message obtain(d_2 target, Class presenter) {
        return a(target, presenter);
    }

    public d_2 getTarget() {
        return target;
    }

    /** getTarget */
    public d_2 d() {
        return target;
    }

    /** isFromThisPresenter */
    public boolean a(Class presenter) {
        return this.presenter != null && this.presenter.equals(presenter.getSimpleName());
    }

    // the values of the last delivery: the name whose value differs from it was written since
    private int syncedWhat = UNSET;
    private Object syncedObj;
    private Object[] syncedObjs;

    private void sync() {
        if (what != syncedWhat) {
            a = what;
        } else {
            what = a;
        }
        if (obj != syncedObj) {
            f = obj;
        } else {
            obj = f;
        }
        if (objs != syncedObjs) {
            g = objs;
        } else {
            objs = g;
        }
        syncedWhat = a;
        syncedObj = f;
        syncedObjs = g;
    }

    /** handleMessageToTargetUnrecycle: delivers, the sender recycles later */
    public void f() {
        // With no target this returns without delivering; MVPArt's Message throws an
        // IllegalArgumentException in this case.
        if (target == null) {
            return;
        }
        sync();
        target.a(this);
    }

    /** handleMessageToTarget: delivers, then recycles */
    public void e() {
        f();
        b();
    }

    /** recycle: clears the payload; the target stays so late callbacks do not fail */
    public void b() {
        what = UNSET;
        a = UNSET;
        obj = null;
        f = null;
        objs = null;
        g = null;
        syncedWhat = UNSET;
        syncedObj = null;
        syncedObjs = null;
    }
}
