/*
 * Wraps Dialog so a caller's layout can be shown with a chosen width and height. The Builder
 * collects the layout and size flags. show creates the dialog, sets its content, shows it and then
 * sizes its window. getView, setText and setOnClickListener look ids up in that content, so they
 * work only on the dialog show returned.
 */
package com.welrania.qt.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * 自定义弹窗: shows a layout of the caller's as a dialog without a title, 80% of the screen wide
 * unless the Builder asks for the full width or height; the caller then fills and wires the
 * layout's views by id. Built with new AlertDialogCustom.Builder(context).setContentView(layout).show().
 */
public class AlertDialogCustom extends Dialog {

    private AlertDialogCustom(Context context) {
        super(context);
        // The title feature must be removed before content is set, which show does afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // The cast is not checked here: a wrong type fails as a ClassCastException where the
        // result is assigned, and an id missing from the layout gives null.
        return (T) findViewById(id);
    }

    /**
     * The id must name a TextView in the layout.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    public static class Builder {

        private final Context context;
        /**
         * Stays 0 unless setContentView is called, so call it before show.
         */
        private int layoutRes;
        private boolean fullWidth;
        private boolean fullHeight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder fullWidth() {
            fullWidth = true;
            return this;
        }

        public Builder fullHight() {
            fullHeight = true;
            return this;
        }

        public AlertDialogCustom show() {
            AlertDialogCustom dialog = new AlertDialogCustom(context);
            dialog.setContentView(layoutRes);
            dialog.show();
            // Example: a 1080-pixel-wide screen gives 1080 × 0.8 = 864 pixels.
            int width = fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            int height = fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            // Sized after show, so these values apply to the window that now holds the content;
            // the height wraps the layout unless fullHight was called.
            dialog.getWindow().setLayout(width, height);
            return dialog;
        }
    }
}
