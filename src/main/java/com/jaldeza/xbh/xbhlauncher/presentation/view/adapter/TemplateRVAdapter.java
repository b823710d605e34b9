/*
 * Shows template thumbnails, taking each row's image from one of two parallel lists of resource
 * ids: the selected list for the chosen row, the normal list for the rest. The chosen index starts
 * from the stored "template_position" value and then follows taps. A tap on a new row calls
 * onClick, a tap on the chosen row calls onDoubleClick, and both redraw the whole list. Focus
 * draws a frame around the image through a statically held context.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;

import java.util.List;

/**
 * template recyclerview适配器
 *
 *
 */
public class TemplateRVAdapter extends RecyclerView.Adapter<TemplateRVAdapter.ItemViewHoder>{

    /**
     * Marks no row as chosen; being negative, it never equals a bound position.
     */
    public static final int INVALID_POSITION = -5;
    /**
     * Static because the static ViewHolder's focus callback reads it; the three-argument
     * constructor sets it for every instance.
     */
    private static Context mContext;
    /**初始静止时的数据*/
    private List<Integer> dataList;
    /**选中时的数据*/
    private List<Integer> dataSelectList;
    private ItemClickListener itemClickListener;

    private int selectedPosition = INVALID_POSITION;

    public TemplateRVAdapter(List<Integer> dataList){
        this.dataList = dataList;
    }

    public TemplateRVAdapter(List<Integer> dataList,List<Integer> dataSelectList,Context context){
        this.dataList = dataList;
        this.dataSelectList = dataSelectList;
        mContext = context;

        selectedPosition = SPrefUtil.getInt("template_position", INVALID_POSITION);
        // Clamps a stored index past the end; for example, 7 with 4 items becomes 3. dataList must
        // be non-null here.
        if (selectedPosition > dataList.size()){
            selectedPosition = dataList.size() - 1;
        }

    }




    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0 ;
    }



    /**
     * Keeps the bound position in mPosition and swaps the image background when focus changes.
     */
    static class ItemViewHoder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {

        int mPosition;
        ImageView imageView;

        ItemViewHoder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.template_rv_item);
            imageView.setFocusable(true);
            imageView.setOnFocusChangeListener(this);

        }


        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus){
                if (mContext != null) {
                    // Without a context no frame is drawn, but losing focus still clears the
                    // background.
                    imageView.setBackground(mContext.getResources().getDrawable(R.drawable.focus2));
                }
            }else {
                imageView.setBackground(null);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(final ItemViewHoder holder, final int position) {
        holder.mPosition = position;

        // dataSelectList needs an entry at every position that can become selected.
        if (selectedPosition == position){
            int selectRes = dataSelectList.get(position);
            holder.imageView.setImageResource(selectRes);
        }else{
            int nomalRes = dataList.get(position);
            holder.imageView.setImageResource(nomalRes);
        }
        // Set on every bind from the row's own focus, so that a recycled holder does not keep the
        // frame from its previous row and a focused row keeps its frame.
        holder.onFocusChange(holder.imageView, holder.imageView.hasFocus());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves focus to the tapped image even in touch mode, so the image shows the focus
                // frame.
                v.requestFocusFromTouch();
                if (itemClickListener != null){
                    // Compared before selectedPosition is updated below, so the first tap on a row
                    // is a click and a repeat tap is a double click.
                    if (selectedPosition != position){
                        itemClickListener.onClick(v, position);
                    } else {
                        itemClickListener.onDoubleClick(v, position);
                    }
                }
                selectedPosition = position;
                // Redraws every row so the previous choice returns to its normal image.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public TemplateRVAdapter.ItemViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout parameters of the item layout are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_rv_item,null);
        return  new ItemViewHoder(view);
    }

    /**
     * ItemClick interface
     */
    public interface ItemClickListener {
        void onClick(View view, int position);

        void onDoubleClick(View view, int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
