/*
 * Shows a grid of layout templates and records the one the user picks. onCreateView fills the
 * parallel lists data and dataSelect from a drawable set chosen by whether the device is dual and
 * by screen orientation. It builds the GridLayoutManager in the same step and gives both lists to
 * TemplateRVAdapter. A single tap saves the position, may flag a video program change, and calls
 * selectItem; a double tap saves the position and calls play. When LocalFileUtils.isHaveRes
 * returns false, either tap only shows a toast.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.ScreenUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SystemUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.ToastUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.utils.LocalFileUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.view.adapter.TemplateRVAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PreviewTemplateFragment extends Fragment {

    @Bind(R.id.rv_preview_template)
    RecyclerView previewTemplateRecyclerView;

    /**
     * Set only by initDualData or initSingleData, so initData must run before setLayoutManager.
     */
    GridLayoutManager manager;
    /**
     * Index i of data holds the normal image and index i of dataSelect the selected image of the
     * same template. Both are refilled together and always have equal length.
     */
    ArrayList<Integer> data = new ArrayList<>();
    ArrayList<Integer> dataSelect = new ArrayList<>();
    OnSelectCallback selectCallback = null;

    /**
     * The 16 landscape thumbnails for non-dual devices. Index i must match index i of
     * defaultLandSelectData and the positions that hasVideoTemplete tests.
     */
    int[] defaultLandData = {
            R.drawable.land_pre_tmp_a1,
            R.drawable.land_pre_tmp_b1,
            R.drawable.land_pre_tmp_b2,
            R.drawable.land_pre_tmp_b3,
            R.drawable.land_pre_tmp_b4,
            R.drawable.land_pre_tmp_b5,
            R.drawable.land_pre_tmp_b6,
            R.drawable.land_pre_tmp_c1,
            R.drawable.land_pre_tmp_c2,
            R.drawable.land_pre_tmp_c3,
            R.drawable.land_pre_tmp_c4,
            R.drawable.land_pre_tmp_c5,
            R.drawable.land_pre_tmp_c6,
            R.drawable.land_pre_tmp_d1,
            R.drawable.land_pre_tmp_d2,
            R.drawable.land_pre_tmp_d3,
    };

    int[] defaultLandSelectData = {
            R.drawable.land_pre_tmp_select_a1,
            R.drawable.land_pre_tmp_select_b1,
            R.drawable.land_pre_tmp_select_b2,
            R.drawable.land_pre_tmp_select_b3,
            R.drawable.land_pre_tmp_select_b4,
            R.drawable.land_pre_tmp_select_b5,
            R.drawable.land_pre_tmp_select_b6,
            R.drawable.land_pre_tmp_select_c1,
            R.drawable.land_pre_tmp_select_c2,
            R.drawable.land_pre_tmp_select_c3,
            R.drawable.land_pre_tmp_select_c4,
            R.drawable.land_pre_tmp_select_c5,
            R.drawable.land_pre_tmp_select_c6,
            R.drawable.land_pre_tmp_select_d1,
            R.drawable.land_pre_tmp_select_d2,
            R.drawable.land_pre_tmp_select_d3,
    };

    /**
     * The portrait counterparts, in the same 16-slot order as the landscape sets.
     */
    int[] defaultPortData = {
            R.drawable.port_pre_tmp_a1,
            R.drawable.port_pre_tmp_b1,
            R.drawable.port_pre_tmp_b2,
            R.drawable.port_pre_tmp_b3,
            R.drawable.port_pre_tmp_b4,
            R.drawable.port_pre_tmp_b5,
            R.drawable.port_pre_tmp_b6,
            R.drawable.port_pre_tmp_c1,
            R.drawable.port_pre_tmp_c2,
            R.drawable.port_pre_tmp_c3,
            R.drawable.port_pre_tmp_c4,
            R.drawable.port_pre_tmp_c5,
            R.drawable.port_pre_tmp_c6,
            R.drawable.port_pre_tmp_d1,
            R.drawable.port_pre_tmp_d2,
            R.drawable.port_pre_tmp_d3,
    };

    int[] defaultPortSelectData = {
            R.drawable.port_pre_tmp_select_a1,
            R.drawable.port_pre_tmp_select_b1,
            R.drawable.port_pre_tmp_select_b2,
            R.drawable.port_pre_tmp_select_b3,
            R.drawable.port_pre_tmp_select_b4,
            R.drawable.port_pre_tmp_select_b5,
            R.drawable.port_pre_tmp_select_b6,
            R.drawable.port_pre_tmp_select_c1,
            R.drawable.port_pre_tmp_select_c2,
            R.drawable.port_pre_tmp_select_c3,
            R.drawable.port_pre_tmp_select_c4,
            R.drawable.port_pre_tmp_select_c5,
            R.drawable.port_pre_tmp_select_c6,
            R.drawable.port_pre_tmp_select_d1,
            R.drawable.port_pre_tmp_select_d2,
            R.drawable.port_pre_tmp_select_d3,
    };

    //一体机模板数据选中与不选中状态
    int[] defaultDualData = {
            R.drawable.template_one_selector,
            R.drawable.template_two_selector,
            R.drawable.template_three_selector,
            R.drawable.template_four_selector,
            R.drawable.template_five_selector,
            R.drawable.template_six_selector,
            R.drawable.template_seven_selector,
            R.drawable.template_eight_selector,
            R.drawable.template_nine_selector,
            R.drawable.template_ten_selector,
            R.drawable.template_eleven_selector,
            R.drawable.template_dual_selector,
    };

    /**
     * The 12 landscape selector drawables for dual devices. Each selector holds both states, so
     * the same id goes into data and into dataSelect.
     */
    int[] defaultDualLandData = {
            R.drawable.template_land_one_selector,
            R.drawable.template_land_two_selector,
            R.drawable.template_land_three_selector,
            R.drawable.template_land_four_selector,
            R.drawable.template_land_five_selector,
            R.drawable.template_land_six_selector,
            R.drawable.template_land_seven_selector,
            R.drawable.template_land_eight_selector,
            R.drawable.template_land_nine_selector,
            R.drawable.template_land_ten_selector,
            R.drawable.template_land_eleven_selector,
            R.drawable.template_land_dual_selector,
    };

    /**
     * Returns false for positions 0, 5, 6, 8, 13, 14 and 15 and true for every other position, so
     * 1 counts as a video template and 5 does not. The same test applies to the 12-entry dual
     * sets.
     */
    private boolean hasVideoTemplete(int pos){
        if (pos == 0 || pos == 5 || pos ==6 || pos ==8 ||
                pos ==13 || pos ==14 ||pos ==15){
            return false;
        }
        return true;
    }

    /**
     * Both lists are cleared first, so each onCreateView after the view is recreated starts from
     * empty instead of appending duplicates.
     */
    private void initData() {
        data.clear();
        dataSelect.clear();
        if (isDual()) {
            initDualData();
        } else {
            initSingleData();
        }
    }

    //获取一体机模板数据
    private void initDualData() {
        // Dual devices use 5 columns in both orientations; only the drawable set changes.
        if (ScreenUtil.isScreenOriatationPortrait(getActivity())) {
            for (int src : defaultDualData) {
                data.add(src);
                dataSelect.add(src);
            }
            manager = new GridLayoutManager(getActivity(), 5);
        } else {
            for (int src : defaultDualLandData) {
                data.add(src);
                dataSelect.add(src);
            }
            manager = new GridLayoutManager(getActivity(), 5);
        }
    }

    //获取非一体机模板数据
    private void initSingleData() {
        int spanCount;
        // A thin screen gets 4 columns instead of 5, in either orientation.
        if (ScreenUtil.isThin(getActivity())) {
            spanCount = 4;
        } else {
            spanCount = 5;
        }

        if (ScreenUtil.isScreenOriatationPortrait(getActivity())) {
            for (int src : defaultPortData) {
                data.add(src);
            }
            for (int src : defaultPortSelectData) {
                dataSelect.add(src);
            }
            manager = new GridLayoutManager(getActivity(), spanCount);
        } else {
            for (int src : defaultLandData) {
                data.add(src);
            }
            for (int src : defaultLandSelectData) {
                dataSelect.add(src);
            }
            manager = new GridLayoutManager(getActivity(), spanCount);
        }


    }

    /**
     * True only when the system property reads exactly "true". A missing property yields the
     * default "unknown", which counts as not dual. The method is static and needs no fragment
     * instance.
     */
    public static boolean isDual() {
        return "true".equals(SystemUtil.getProperty("ro.xbhlauncher.dual.en", "unknown"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_preview_template, container, false);
        ButterKnife.bind(this, contentView);
        initData();
        TemplateRVAdapter adapter = new TemplateRVAdapter(data, dataSelect, getActivity());
        // Stable ids are set before setAdapter, as RecyclerView requires.
        adapter.setHasStableIds(true);
        previewTemplateRecyclerView.setLayoutManager(manager);
        previewTemplateRecyclerView.setAdapter(adapter);
        // With no item animator, selection changes redraw without change animations.
        previewTemplateRecyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener(new TemplateRVAdapter.ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Without local resources the tap only shows a toast; nothing is saved and no
                // callback runs.
                if (LocalFileUtils.isHaveRes()) {
                    // The position is saved before the callback runs, so anything reading
                    // template_position from then on sees the new value.
                    SPrefUtil.putInt("template_position", position);
                    // For a video template a flag is saved and a sticky event is posted. EventBus
                    // keeps a sticky event and also delivers it to subscribers that register
                    // later. This handler only ever sets the flag to true.
                    if (hasVideoTemplete(position)){
                        SPrefUtil.putBoolean("change_parogram_with_video",true);
                        EventBus.getDefault().postSticky("setting_change_parogram_with_video");
                    }
                    if (selectCallback != null) {
                        selectCallback.selectItem(position);
                    }
                } else {
                    ToastUtil.getInstance().showShortToast(R.string.toast_res_not_found);
                }
            }

            @Override
            public void onDoubleClick(View view, int position) {
                if (LocalFileUtils.isHaveRes()) {
                    SPrefUtil.putInt("template_position", position);
                    if (selectCallback != null) {
                        selectCallback.play(position);
                    }
                } else {
                    ToastUtil.getInstance().showShortToast(R.string.toast_res_not_found);
                }
            }
        });
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Implemented by the host to react to a chosen template: selectItem on a single tap and play
     * on a double tap, each with the adapter position.
     */
    public interface OnSelectCallback {
        void selectItem(int position);
        void play(int position);
    }

    /**
     * The tap handlers read this field at the moment of the tap, so it may be set before or after
     * the view exists. A null callback is skipped.
     */
    public void setSelectCallback(OnSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

}
