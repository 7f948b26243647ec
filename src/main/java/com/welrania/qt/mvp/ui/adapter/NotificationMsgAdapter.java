/*
 * Shows each stored MessageBean as a row, copying its title, text and date straight into the
 * layout with no empty checks or formatting.
 */
package com.welrania.qt.mvp.ui.adapter;

import android.content.Context;

import com.welrania.qt.R;
import com.welrania.qt.app.room.entity.MessageBean;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseViewHolder;

public class NotificationMsgAdapter extends BaseAdapter<MessageBean>{

    public NotificationMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int i, MessageBean messagetBean) {
        // One layout for every message.
        return R.layout.item_notification_msg;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean messagetBean, int i) {
        // Values are read directly from the bean's public fields.
        baseViewHolder.setText2(R.id.tv_title, messagetBean.title);
        baseViewHolder.setText2(R.id.tv_content, messagetBean.text);
        baseViewHolder.setText2(R.id.tv_time, messagetBean.date);
    }
}
