/*
 * Connects ShareCarDetailActivity's layout to its fields and routes clicks on the card-number text
 * and the cancel and submit buttons to onViewClicked. The constructor looks up each required view
 * by id. For the three clickable views it also keeps the view and attaches a
 * DebouncingOnClickListener. unbind nulls the fields, detaches those listeners and drops the kept
 * views. Construction must come before the activity reads its fields or handles clicks, and unbind
 * can succeed only once.
 */
package com.welrania.qt.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.welrania.cangzhou.R;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;

public class ShareCarDetailActivity_ViewBinding implements Unbinder {
  private ShareCarDetailActivity target;

  /**
   * These three view fields are kept only so unbind can remove their click listeners after the
   * activity's fields have been nulled.
   */
  private View tvCardNumView;

  private View btCancelView;

  private View btSubView;

  public ShareCarDetailActivity_ViewBinding(final ShareCarDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    View view;
    // findRequiredView throws if the id is absent; castView then checks the type and names the
    // field in its error.
    view = Utils.findRequiredView(source, R.id.tvCardNum, "field 'tvCardNum' and method 'onViewClicked'");
    target.tvCardNum = Utils.castView(view, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    tvCardNumView = view;
    // The clicked view is passed through, and onViewClicked switches on its id, so all three views
    // share one handler; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEmptyNum = Utils.findRequiredViewAsType(source, R.id.tvEmptyNum, "field 'tvEmptyNum'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btCancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.btCancel, "field 'btCancel'", SuperButton.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSub, "field 'btSub' and method 'onViewClicked'");
    target.btSub = Utils.castView(view, R.id.btSub, "field 'btSub'", SuperButton.class);
    btSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyBottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'llyBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareCarDetailActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadDataLayout = null;
    target.titleBar = null;
    target.tvCardNum = null;
    target.tvEmptyNum = null;
    target.tv1 = null;
    target.btCancel = null;
    target.btSub = null;
    target.llyBottom = null;

    // Listeners are detached through the kept views, because the activity's matching fields are
    // already null at this point.
    tvCardNumView.setOnClickListener(null);
    tvCardNumView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btSubView.setOnClickListener(null);
    btSubView = null;
  }
}
