// Stand-in for AMap's CameraUpdate: a move of the camera, applied to where it stands.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition from, int width, int height);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition from, int width, int height) {
        return move.apply(from, width, height);
    }
}
