/*
 * Builds a dialog whose layout is put together in code: a vertical stack of a title, a content
 * frame and one negative button, padded by 16 density-independent pixels. Builder setters store
 * their values; once create() has made the dialog, they also push those values straight into its
 * views through refresh(). Before create() they only store. So create() applies every value set up
 * to that point, and each later setter call updates the same dialog.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a content view and a cancel button, built by {@link Builder}.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // Requested in the constructor, before any content is set, because window features must be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The dialog is built once by create(); setters called after that update the built dialog.
     */
    public static class Builder {
        private Context context;
        private String title;
        private View contentView;
        private CharSequence negativeButtonText;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private boolean showButtonVG = true;
        private boolean showCancleButton = false;

        private CustomDialog dialog;
        private TextView titleView;
        private FrameLayout contentLayout;
        private Button negativeButton;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            refresh();
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            refresh();
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            refresh();
            return this;
        }

        /**
         * Shows or hides the button bar.
         */
        public Builder setButtonVG(boolean isShow) {
            this.showButtonVG = isShow;
            refresh();
            return this;
        }

        /**
         * True keeps the cancel button shown even while the button bar is hidden.
         */
        public Builder setCancleButton(boolean isShow) {
            this.showCancleButton = isShow;
            refresh();
            return this;
        }

        public CustomDialog create() {
            dialog = new CustomDialog(context);
            // Converts 16dp to pixels; at a density of 2.0 this gives 32 pixels on each side.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            titleView = new TextView(context);
            titleView.setTextSize(20);
            titleView.setPadding(0, 0, 0, padding);
            root.addView(titleView);
            contentLayout = new FrameLayout(context);
            root.addView(contentLayout);
            negativeButton = new Button(context);
            // The listener, if one was set, runs first with BUTTON_NEGATIVE, and the dialog is
            // dismissed either way.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dialog.dismiss();
                }
            });
            root.addView(negativeButton);
            dialog.setContentView(root, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            refresh();
            return dialog;
        }

        private void refresh() {
            // Before create() there are no views yet; the stored values are applied when create()
            // calls this.
            if (dialog == null) {
                return;
            }
            titleView.setText(title);
            // An empty or null title hides the title row instead of leaving blank space.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            // The content view is moved in only when it is not already the frame's child, so
            // repeated refreshes do not add it again; a view still attached to another parent
            // would make addView throw IllegalStateException.
            if (contentView != null && contentView.getParent() != contentLayout) {
                contentLayout.removeAllViews();
                contentLayout.addView(contentView);
            }
            negativeButton.setText(negativeButtonText);
            // The button shows only if it has text, and then only while the bar is shown or the
            // cancel override is on. For example, with text set, setButtonVG(false) and
            // setCancleButton(true) give VISIBLE, while setCancleButton(false) gives GONE.
            negativeButton.setVisibility(negativeButtonText != null && (showButtonVG || showCancleButton)
                    ? View.VISIBLE : View.GONE);
        }
    }
}
