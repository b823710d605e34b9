/*
 * Shows a list of text options with one highlighted row, starting at the index given to the
 * constructor, and reports taps to a TypeOnClick listener. Binding gives the row at mIndex white
 * text on the focus color, and every other row the normal text color and selector background. A
 * tap passes the row's text and position to the listener and moves mIndex; getIndex lets the owner
 * read the current choice.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;

import java.util.List;

public class SettingImageAnimitionAdapter extends RecyclerView.Adapter<SettingImageAnimitionAdapter.SettingImageAnimitionHolder> {

    private List<String> mData;
    //当前选中的动画类型下标
    private int mIndex = 0;
    SettingImageAnimitionAdapter.TypeOnClick typeOnClick;

    /**
     * defaultIndex is the row highlighted first. The list is kept as given, and getItemCount reads
     * its size.
     */
    public SettingImageAnimitionAdapter(Context context, List<String> data, int defaultIndex) {
        mIndex = defaultIndex;
        mData = data;

    }

    private void initData(Context context) {
        mIndex = SPrefUtil.getInt("setting_image_animition_type", 0);
    }

    @Override
    public int getItemCount() {
        // mData must be non-null, since its size is read without a check.
        return mData.size();
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    public void onBindViewHolder(SettingImageAnimitionHolder holder, final int position) {
        if (mIndex == position) {
            holder.textView.setTextColor(holder.textView.getContext().getResources().getColor(R.color.color_white));
            holder.textView.setBackgroundResource(R.color.color_focus);
        } else {
            holder.textView.setTextColor(holder.textView.getContext().getResources().getColor(R.color.color_txt_normal));
            holder.textView.setBackgroundResource(R.drawable.selecter_setting_image_animition);
        }
        holder.textView.setText(mData.get(position));
        // position is captured at bind time, so the listener reports the position the row had when
        // it was last bound.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener saves the choice: this list serves the transition popup and the
                // storage-path popup alike.
                if (null != typeOnClick) {
                    // mIndex moves only when a listener is set, and no notify call follows, so the
                    // highlight is redrawn only when rows are next bound.
                    typeOnClick.onItemClick(mData.get(position), position);
                    mIndex = position;
                }
            }
        });


    }

    @Override
    public SettingImageAnimitionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ry_item_setting_animition, parent, false);
        return new SettingImageAnimitionHolder(view);
    }

    public void setTypeOnClick(SettingImageAnimitionAdapter.TypeOnClick typeOnClick) {
        this.typeOnClick = typeOnClick;
    }




    public interface TypeOnClick {
        void onItemClick(String content, int position);
    }


    static class SettingImageAnimitionHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {
        TextView textView;
        ImageView image_setting_bg;

        public SettingImageAnimitionHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_setting_title);
            image_setting_bg = itemView.findViewById(R.id.image_setting_bg);
            // Focus goes to the text view rather than the row, so key navigation lands on it; its
            // focus callback does nothing.
            textView.setFocusable(true);
            textView.setOnFocusChangeListener(this);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }

    }

}
