// Stand-in for AMap search's input tips: the listener that hears the tips.
package com.amap.api.services.help;

import java.util.List;

/**
 * There is no request method, so no tips ever arrive, unlike AMap.
 */
public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int errorCode);
    }
}
