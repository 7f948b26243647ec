// Stand-in part of the MVP framework: the view methods exist under two or three names each (d_2's
// defaults call each other round a ring); this counter stops a ring after one turn, so whichever
// name an implementer overrides is reached, whichever name the caller uses.
package me.jessyan.art.mvp;

final class Hops {
    private static final ThreadLocal<int[]> DEPTH = new ThreadLocal<int[]>() {
        @Override
        protected int[] initialValue() {
            return new int[1];
        }
    };

    private Hops() {
    }

    /** true when the call may go on to the next name of a ring of {@code ring} names */
    static boolean enter(int ring) {
        int[] d = DEPTH.get();
        if (d[0] >= ring - 1) {
            return false;
        }
        d[0]++;
        return true;
    }

    static void exit() {
        DEPTH.get()[0]--;
    }
}
