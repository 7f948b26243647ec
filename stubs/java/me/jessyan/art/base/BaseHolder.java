// Stand-in for the MVP framework's list row holder: binds its views with ButterKnife and shows one
// item.
package me.jessyan.art.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** setData: shows the item at this position */
    public abstract void a(T data, int position);

    /** onRelease: the list is going away */
    protected void a() {
    }
}
