/*
 * Feeds a RecyclerView with app rows, each showing an AppInfo's label and icon, and reports taps
 * to one OnItemClickListener. The list can be replaced wholesale or grown one app at a time. On
 * touch release an unfocused row is clicked in code, and each click first moves focus to the row
 * before the listener is told.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<AppInfo> mList;
    private OnItemClickListener mListener;

    public AppsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows; setAppList(List) stores null for empty input.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an app's id changes when items are inserted or removed before it.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AppInfo appInfo = mList.get(position);
        holder.mTvName.setText(appInfo.getLabelName());
        holder.mIvApp.setImageDrawable(appInfo.getIco());
        // A new listener is set on every bind, so a recycled view reports the AppInfo it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.requestFocus();
                if (mListener != null) {
                    mListener.onItemClick(view, appInfo);
                }
            }
        });

        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release, an unfocused row is clicked directly; returning false leaves the
                // event to the view's normal handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!holder.itemView.isFocused()) {
                        holder.itemView.performClick();
                    }
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_app, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Adds one app, or replaces an equal entry (by AppInfo.equals) at the same index so its
     * position is kept; for example, refreshing the third app replaces index 2. A null argument
     * adds nothing but still refreshes a non-empty list.
     */
    public void setAppList(AppInfo appInfo) {
        if (appInfo != null) {
            if (mList == null) {
                mList = new ArrayList<>();
            }

            if (mList.contains(appInfo)) {
                int index = mList.indexOf(appInfo);
                mList.remove(index);
                mList.add(index, appInfo);
            } else {
                mList.add(appInfo);
            }
        }

        if (mList != null && mList.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * The caller's list object is kept, not copied, so later single-app updates change it too; an
     * empty or null list clears the adapter.
     */
    public void setAppList(List<AppInfo> list) {
        mList = null;
        if (list != null && list.size() > 0) {
            mList = list;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, AppInfo appInfo);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvApp;
        TextView mTvName;

        ViewHolder(View itemView) {
            super(itemView);
            mIvApp = itemView.findViewById(R.id.iv_app);
            mTvName = itemView.findViewById(R.id.tv_name);

        }
    }
}
