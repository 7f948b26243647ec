/*
 * Fills a row of the sample user list with the user's id. The bound view is written only when it
 * is a TextView.
 */
package com.welrania.qt.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.welrania.qt.mvp.model.entity.User;

import me.jessyan.art.base.BaseHolder;

/**
 * Row of the framework's sample user list: shows the user's id in the row's text.
 */
public class UserItemHolder extends BaseHolder<User> {

    public UserItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void a(User data, int position) {
        // Any other view type is left untouched, so the row shows nothing for that user.
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(String.valueOf(data.getId()));
        }
    }
}
