/*
 * Shows the current user's stored notification messages in a pull-to-refresh list and lets the
 * user delete one by long-pressing it. A refresh starts LoadNotificationsTask, which queries the
 * local database off the main thread and, if the activity still exists, gives the rows to the
 * adapter, ends the refresh indicator and sets the load layout's status. A long press opens a
 * confirmation dialog; confirming deletes the row on an RxJava io thread and, on completion,
 * removes the item at the pressed position from the adapter. The adapter is created only in
 * buildPresenter, so initData relies on that having run first. On destroy a "hide" EventMsg is
 * posted on the default EventBus under the "hide" tag.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.app.room.AppDatabase;
import com.welrania.qt.app.room.DatabaseProvider;
import com.welrania.qt.app.room.entity.MessageBean;
import com.welrania.qt.mvp.model.entity.EventMsg;
import com.welrania.qt.mvp.presenter.NotificationMsgPresenter;
import com.welrania.qt.mvp.ui.adapter.NotificationMsgAdapter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.utils.ucadapter.BaseAdapter;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.dialog.AlertDialogCustom;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import me.jessyan.art.b.a_2;
import me.jessyan.art.b.c_2;
import me.jessyan.art.b.e;
import me.jessyan.art.mvp.IPresenter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;

import org.simple.eventbus.EventBus;

public class NotificationMsgActivity extends BaseActivity implements OnRefreshListener, BaseAdapter.OnItemLongClickListener, CommonTitleBar.OnTitleBarListener, IView {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Created in buildPresenter rather than in initData, so it must already exist when initData
     * attaches the long-click listener and sets it on the list.
     */
    private NotificationMsgAdapter adapter;
    /**
     * Holds the dialog last opened so confirmDelete and dismissDialog can close it; each long
     * press replaces it with a new dialog.
     */
    private AlertDialogCustom alertDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_notification_msg;
    }

    @Override
    public IPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setListener(this);
        a_2.b(recyclerView, new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);//刷新
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull starts a new task, and the refresh layout is passed in so the task can end the
        // refresh once the query returns.
        new LoadNotificationsTask(this, refreshLayout).execute();
    }

    @Override
    public void onItemLongClick(View view, Object data, int position) {
        // The item data is cast to MessageBean, so the adapter must hold only MessageBean items;
        // the position is kept so the same row can be removed after the delete.
        showDeleteDialog((MessageBean) data, position);
    }

    private void showDeleteDialog(MessageBean messageBean, int position) {
        alertDialog = new AlertDialogCustom.Builder(this)
                .setContentView(R.layout.dialog_cancle_subscribe_layout)
                .show();
        alertDialog.getView(R.id.temp_lly).setBackgroundResource(R.drawable.shape_dialog_top_white);
        TextView tv_title = (TextView) alertDialog.getView(R.id.tv_title);
        tv_title.setTextColor(ContextCompat.getColor(this, R.color.back));
        tv_title.setText("删除通知");
        alertDialog.setText(R.id.textView4, "确定删除此条通知吗?");
        // The bean and position are captured here, so the confirm button deletes exactly the item
        // that was long-pressed.
        alertDialog.setOnClickListener(R.id.tv_sure, v -> confirmDelete(messageBean, position, v));
        alertDialog.setOnClickListener(R.id.tv_cancel, this::dismissDialog);
    }

    private void confirmDelete(MessageBean messageBean, int position, View v) {
        alertDialog.dismiss();
        // The delete runs on an io thread, while the callbacks run on the main thread because they
        // touch the adapter and the load layout.
        Observable.create((ObservableOnSubscribe<String>) emitter -> deleteFromDatabase(messageBean, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        e.a("1");
                    }

                    @Override
                    public void onNext(String result) {
                        e.a("2");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        e.a("3");
                    }

                    @Override
                    public void onComplete() {
                        // Only the completion callback changes the list; if the delete throws,
                        // onError runs instead and the row stays on screen. Example: deleting the
                        // only item at position 0 leaves a count of 0, so the status becomes 12,
                        // the same one set when a refresh finds no messages.
                        adapter.removeItem(position);
                        adapter.notifyDataSetChanged();
                        e.a("4");
                        if (adapter.getItemCount() == 0) {
                            loadDataLayout.setStatus(12);
                        }
                    }
                });
    }

    /**
     * Runs on the io thread; an exception thrown here reaches onError through Observable.create,
     * so onNext and onComplete are skipped.
     */
    private void deleteFromDatabase(MessageBean messageBean, ObservableEmitter<String> emitter) throws Exception {
        AppDatabase database = DatabaseProvider.getDatabase(this);
        database.getMessageDao().delete(messageBean);
        emitter.onNext("0");
        emitter.onComplete();
    }

    /**
     * Used as the cancel button's click listener; the view argument is there only to fit that
     * listener's signature.
     */
    private void dismissDialog(View view) {
        alertDialog.dismiss();
    }

    /**
     * Static, with only a weak reference to the activity, so a pending query does not keep a
     * closed activity in memory.
     */
    private static class LoadNotificationsTask extends AsyncTask {
        private AppDatabase database;
        private WeakReference<NotificationMsgActivity> activityRef;
        private List<MessageBean> notifications;
        private RefreshLayout refreshLayout;

        public LoadNotificationsTask(NotificationMsgActivity activity, RefreshLayout refreshLayout) {
            activityRef = new WeakReference<>(activity);
            // The database is obtained in the constructor, on the thread that creates the task,
            // before doInBackground runs.
            database = DatabaseProvider.getDatabase(activity);
            this.refreshLayout = refreshLayout;
        }


        @Override
        protected List<MessageBean> doInBackground(Object[] objects) {
            // If the activity has already been collected, no query runs and null is returned;
            // showResult then finds no activity and does nothing.
            if (database != null && activityRef.get() != null) {
                String mineId = c_2.a(activityRef.get(), "id");
                notifications = database.getMessageDao().queryByUserId(mineId);
            }
            return notifications;
        }

        @Override
        protected void onPostExecute(Object o) {
            // onPostExecute runs on the main thread, so showResult can update the adapter and
            // views directly.
            showResult((List<MessageBean>) o);
        }

        protected void showResult(List<MessageBean> result) {
            super.onPostExecute(result);
            if (activityRef != null) {
                NotificationMsgActivity activity = activityRef.get();
                if (activity != null) {
                    // Both branches end the refresh indicator; status 11 is set when the result
                    // has items and 12 otherwise.
                    if (EmptyUtils.hasItems(result)) {
                        activity.adapter.setData(result);
                        refreshLayout.z();
                        activity.loadDataLayout.setStatus(11);
                    } else {
                        refreshLayout.z();
                        activity.loadDataLayout.setStatus(12);
                    }
                }
            }
        }
    }

    /**
     * Besides building the presenter, this creates the adapter, which initData and the delete
     * callbacks use later.
     */
    public NotificationMsgPresenter buildPresenter() {
        adapter = new NotificationMsgAdapter(this);
        return new NotificationMsgPresenter(a_2.a(this));
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.a) {
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Action 2 from the title bar closes the screen; any other action is ignored.
        if (action == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, so subscribers to the "hide" tag are told when this screen
        // closes.
        EventBus.getDefault().post(new EventMsg("hide"), "hide");
    }
}
