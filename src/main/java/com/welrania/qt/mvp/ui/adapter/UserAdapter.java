/*
 * Adapts a list of User entries to the framework's default adapter. One override wraps each view
 * in a UserItemHolder, and the other returns 0 for every position.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.view.View;

import com.welrania.qt.mvp.model.entity.User;
import com.welrania.qt.mvp.ui.holder.UserItemHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class UserAdapter extends DefaultAdapter<User> {


    public UserAdapter(List<User> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<User> a(View view, int viewType) {
        return new UserItemHolder(view);
    }

    @Override
    public int a(int position) {
        return 0;
    }
}
