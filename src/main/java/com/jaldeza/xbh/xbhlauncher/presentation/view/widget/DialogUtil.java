/*
 * Wraps a non-cancelable Dialog, built from a fixed style and an optional layout resource, with
 * helpers to look up, fill, size and show its views. The constructor builds and inflates the
 * dialog once. getView caches findViewById results by id, and setText reads through that cache.
 * dismiss clears the cache so later lookups search again. show and dismiss check the hosting
 * Activity's state before touching the window, and show drops the dialog for good once that
 * Activity is finishing.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldeza.xbh.xbhlauncher.presentation.R;

public class DialogUtil {

    private Dialog mDialog;

    private int typeId = R.style.MyDialogStyle;
    private Context context;
    private View view = null;

    /**
     * Filled lazily by getView and emptied by dismiss.
     */
    private SparseArray<View> mViews = new SparseArray<View>();

    public DialogUtil(Context context, int layoutId) {
        this.context = context;
        createDialog(layoutId);
    }


    private void createDialog(int layoutId) {
        mDialog = new Dialog(context, typeId);
        mDialog.setCancelable(false);
        // A layoutId of 0 skips inflation, leaving the dialog without content and view null.
        if (layoutId != 0) {
            view = LayoutInflater.from(context).inflate(layoutId, null);
            mDialog.setContentView(view);
        }
    }

    public void dismiss() {

        if (mDialog == null) {
            return;
        }

        // Both branches end the same way: the dialog is dismissed and the cache cleared only while
        // it is showing.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()
                    && !((Activity) context).isDestroyed() && mDialog.isShowing()) {
                mDialog.dismiss();
                mViews.clear();
                return;
            }
        }

        if (mDialog.isShowing()) {
            mDialog.dismiss();
            mViews.clear();
        }

    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A view that is not found is stored as null, which reads back the same as no entry, so it
        // is searched for again on the next call.
        if (view == null) {
            view = mDialog.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The type is taken from the caller's variable, so a wrong type fails with
        // ClassCastException at the caller's assignment.
        return (T) view;
    }

    public void setDialogWidthHeight(int width, int height) {

        Window dialogWindow = mDialog.getWindow();

        // Zero decor padding lets the requested width and height reach the window edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        // 设置背景为透明
        dialogWindow.setBackgroundDrawableResource(R.color.color_t);
        // 设置显示位置
        params.gravity = Gravity.CENTER;

        // Either value may be a pixel size or a LayoutParams constant such as MATCH_PARENT or
        // WRAP_CONTENT.
        if (width == WindowManager.LayoutParams.MATCH_PARENT) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.width = width;
        }

        if (height == WindowManager.LayoutParams.MATCH_PARENT) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.height = height;
        }

        dialogWindow.setAttributes(params);

    }

    /**
     * 根据资源文件设置文本
     */
    public void setText(int resId, String str) {
        TextView tv = getView(resId);
        if (tv != null) {
            tv.setText(str);
        }
    }

    public void setWindowType() {
        if (mDialog != null) {
            // Must be set before show to take effect; this window type needs the overlay
            // permission to be displayed.
            mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }

    public void show() {
        if (context instanceof Activity) {
            // After this the dialog is null, so later show calls do nothing.
            if (((Activity) context).isFinishing()) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                return;
            }
        }

        if (mDialog != null) {
            // A dialog that is already up is dismissed and shown again, so the window is
            // redisplayed.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            try {
                mDialog.getWindow().getDecorView().invalidate();
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
