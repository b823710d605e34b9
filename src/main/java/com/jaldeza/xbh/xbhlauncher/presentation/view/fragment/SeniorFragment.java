/*
 * Runs the advanced settings page: a play-lock password switch, a jump to the host's switch page,
 * factory reset, formatting the storage area, and choosing a storage path in a popup. All four
 * dialogs reuse a single lazily created DialogUtil. Each show method rewrites that dialog's title,
 * message, button labels and click listeners, then dialogViewOnClick switches the password input
 * on or off. The password is kept under "password_lock", and an empty value means no lock. The
 * chosen path is saved as "storage_path_type" and announced with an EventBus string, which this
 * fragment also receives in order to refresh its own label.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.eventbus.TimeResetEvent;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.view.ModelFragmentFocusChangeLayout;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LoadingActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.PreviewActivity;
import com.jaldeza.xbh.xbhlauncher.presentation.view.adapter.SettingImageAnimitionAdapter;
import com.jaldeza.xbh.xbhlauncher.presentation.view.widget.DialogUtil;
import com.mixiaoxiao.smoothcompoundbutton.SmoothSwitch;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeniorFragment extends Fragment implements View.OnClickListener{


    @Bind(R.id.cb_lock_play)
    SmoothSwitch cbLockPlay;
    @Bind(R.id.tv_switch_setting)
    TextView tvSwitchSetting;
    @Bind(R.id.ll_switch_setting_view)
    LinearLayout llSwitchSettingView;
    @Bind(R.id.rl_lock_play_view)
    RelativeLayout rlLockPlayView;
    @Bind(R.id.ll_format_view)
    LinearLayout llFormatView;
    @Bind(R.id.ll_reduction_view)
    LinearLayout llReductionView;
    @Bind(R.id.tv_reduction)
    TextView tv_reduction;
    @Bind(R.id.sl_view)
    ScrollView slView;
    @Bind(R.id.tv_format_resources)
    TextView tv_format_resources;
    /**
     * Created once, on the first password dialog, and bound to that dialog. This works because
     * dialogUtil is never replaced after it is first created.
     */
    private DialogTextWatcher dialogTextWatcher;

    /**
     * Shared by every dialog on this page, so whichever show method runs last decides which
     * listeners and labels are active.
     */
    public DialogUtil dialogUtil;

    @Bind(R.id.ll_storage_path)
    RelativeLayout mRlStoragePath;
    @Bind(R.id.tv_path_name)
    TextView mTvPathName;

    //输入模块对应下方对应的需要改变焦点的布局
    @Bind(R.id.ll_model_senior_fragment_focus_change)
    ModelFragmentFocusChangeLayout modelFragmentFocusChangeLayout;
    /**
     * mAdapter, linearLayoutManager, popView, popupWindow and ryview_setting_animition are set by
     * initPopupWindow and cleared when the popup is dismissed. A null popupWindow therefore means
     * no popup is open.
     */
    SettingImageAnimitionAdapter mAdapter;
    LinearLayoutManager linearLayoutManager;
    View popView;
    PopupWindow popupWindow;
    RecyclerView ryview_setting_animition;
    /**
     * Rebuilt by refreshDefaultPathUi. Index 0 is always the local entry, and index 1 exists only
     * when the storage card path is available.
     */
    private String[] mPathList;

    @Override
    public void onClick(View v) {
        // A row and its text share a case, so a click on either one first moves focus to the text;
        // that fires the focus listener that highlights the row.
        switch (v.getId()){
            /**
             * 锁定播放开关
             */
            case R.id.rl_lock_play_view:
                cbLockPlay.requestFocus();
                // The switch is flipped before showLockPlay runs, so showLockPlay reads the new
                // state to choose which dialog to show.
                cbLockPlay.setChecked(!cbLockPlay.isChecked());
                showLockPlay();
                break;
            /**
             * 隐藏虚拟根目录
             */
            case R.id.ll_switch_setting_view:
            case R.id. tv_switch_setting:
                tvSwitchSetting.requestFocus();
                navToSwitch();
                break;
            /**
             * 恢复出厂设置
             */
            case R.id.ll_reduction_view:
            case R.id.tv_reduction:
                //先让恢复出产设置得到焦点
                tv_reduction.requestFocus();
                showReductionDialog();
                break;
            /**
             * 格式化安全存储区
             */
            case R.id.ll_format_view:
            case R.id.tv_format_resources:
                tv_format_resources.requestFocus();
                showFormatDialog();
                break;

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {

        // The views are bound before initView uses them. Registering with EventBus here is matched
        // by unregistering in onDestroyView, and it lets changeProgramPath receive path events.
        View view =  inflater.inflate(R.layout.fragment_senior_setting, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * 1.锁键
     * 2.隐藏工作目录
     * 3.恢复出厂设置
     * 4.格式化安全存储区
     */
    private void initView() {
        // setChecked does not trigger the click listener, so setting the state here opens no
        // dialog. The switch ends up on exactly when a non-empty password is stored; for example,
        // "password_lock" = "1234" gives a checked switch.
        cbLockPlay.setChecked(false);
        // A direct click on the switch toggles it by itself, so this listener only picks the
        // dialog for the new state.
        cbLockPlay.setOnClickListener(view -> SeniorFragment.this.showLockPlay());
        cbLockPlay.setChecked(!SPrefUtil.getString( "password_lock","").equals(""));

        // These focus listeners show which row has D-pad focus by swapping the row's background.
        cbLockPlay.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                rlLockPlayView.setBackgroundResource(R.color.color_click);
            } else {
                rlLockPlayView.setBackgroundResource(R.color.color_white);
            }
        });

        tvSwitchSetting.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    llSwitchSettingView.setBackgroundResource(R.color.color_click);
                }else{
                    llSwitchSettingView.setBackgroundResource(R.drawable.image_and_video_setting_video_bg);
                }
            }
         });

        tv_format_resources.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                llFormatView.setBackgroundResource(R.color.color_click);

            } else {
                llFormatView.setBackgroundResource(R.drawable.image_and_video_setting_video_bg);
            }
        });

        tv_reduction.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                llReductionView.setBackgroundResource(R.color.color_click);

            } else {
                llReductionView.setBackgroundResource(R.drawable.image_and_video_setting_video_bg);
            }
        });

        rlLockPlayView.setOnClickListener(this);
        tvSwitchSetting.setOnClickListener(this);
        llSwitchSettingView.setOnClickListener(this);
        tv_format_resources.setOnClickListener(this);
        llFormatView.setOnClickListener(this);
        tv_reduction.setOnClickListener(this);
        llReductionView.setOnClickListener(this);

        // The storage path row has its own listener instead of going through onClick.
        mRlStoragePath.setOnClickListener(v -> showStoragePathPopView());
        refreshDefaultPathUi();
    }

    private void navToSwitch(){
        // The host must be a PreviewActivity, because the cast fails for any other activity.
        PreviewActivity previewActivity = (PreviewActivity) getActivity();
        if (previewActivity != null) {
            previewActivity.navToSwitch();
        }
    }

    //恢复出厂设置
    private void reductionClick(){
        // The extra tells LoadingActivity to carry out the reset. Finishing the host removes this
        // screen from the back stack.
        Intent intent = new Intent(getActivity(), LoadingActivity.class);
        intent.putExtra(LoadingActivity.LADING_TYPE, LoadingActivity.LOADING_REDUCTION);
        if (getActivity() != null) {
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    private void showLockPlay() {
        // The switch has already been flipped, so checked means the user is turning the lock on
        // and unchecked means turning it off.
        if(cbLockPlay.isChecked()){
            //弹出设置密码对话框
            showLockPlayDialog();
        }else{
            //弹出关闭密码对话框
            showClosLockPlayDialog();
        }
    }

    private void initDialog() {
        dialogUtil = new DialogUtil(getActivity(), R.layout.view_senior_setting_dialog);
    }

    private void initDialogSize (){
        // Both orientations get the same size; any other orientation value leaves the dialog's
        // size unchanged. Callers apply the size only after the first show().
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialogUtil.setDialogWidthHeight(getResources().getDimensionPixelSize(R.dimen.x690),getResources().getDimensionPixelSize(R.dimen.y365));
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            dialogUtil.setDialogWidthHeight(getResources().getDimensionPixelSize(R.dimen.x690),getResources().getDimensionPixelSize(R.dimen.y365));
        }
    }

    /**
     * On confirm, if a password is already stored, the typed text must match it and then clears
     * it; otherwise the typed text becomes the new password. For example, with nothing stored,
     * typing "1234" saves "1234".
     */
    private void showLockPlayDialog() {
        if(dialogUtil ==null){
            initDialog();
            dialogUtil.show();
            initDialogSize();
        }else{
            dialogUtil.show();
        }
        // The views are null-checked because the dialog layout is shared by all four dialogs.
        TextView tvTitle = (TextView) dialogUtil.getView(R.id.tv_dialog_title);
        if(tvTitle!=null){tvTitle.setText(getString(R.string.txt_setting_password));}
        TextView tvMessage = (TextView) dialogUtil.getView(R.id.tv_dialog_message);
        if(tvMessage!=null){tvMessage.setText(getString(R.string.txt_setting_password_message));}
        EditText edPassWord =    (EditText) dialogUtil.getView(R.id.input_ed_password);
        LinearLayout layout =    (LinearLayout) dialogUtil.getView(R.id.ll_confirm);
        if(layout!=null){layout.setOnClickListener(v -> {
            String strPwd = SPrefUtil.getString( "password_lock","");
            if(!strPwd.equals("")){
                if(edPassWord.getText().toString().equals(strPwd)){
                    saveGuardPwd("");
                }else{
                    Toast.makeText(getActivity(), getString(R.string.password_error),
                            Toast.LENGTH_LONG).show();
                }
            }else{
                saveGuardPwd(edPassWord.getText().toString());
            }

        });}
        LinearLayout btnCancel = (LinearLayout) dialogUtil.getView(R.id.ll_cancel);
        if(btnCancel!=null){btnCancel.setOnClickListener(v -> {
            dialogUtil.dismiss();
            // Cancel flips the switch back, which undoes the toggle that opened this dialog.
            cbLockPlay.setChecked(!cbLockPlay.isChecked());
        });}
        dialogViewOnClick(true);
    }

    /**
     * Turning the lock off requires the typed text to equal the stored password. With "1234"
     * stored, typing "1243" only shows a toast and the dialog stays open; typing "1234" saves ""
     * and closes it.
     */
    private void showClosLockPlayDialog() {
        if(dialogUtil ==null){
            initDialog();
            dialogUtil.show();
            initDialogSize();
        }else{
            dialogUtil.show();
        }

        TextView tvTitle = (TextView) dialogUtil.getView(R.id.tv_dialog_title);
        if(tvTitle!=null){tvTitle.setText(getString(R.string.txt_close_password));}
        TextView tvMessage = (TextView) dialogUtil.getView(R.id.tv_dialog_message);
        if(tvMessage!=null){tvMessage.setText(getString(R.string.txt_close_password_message));}
        EditText edPassWord =    (EditText) dialogUtil.getView(R.id.input_ed_password);
        LinearLayout layout =    (LinearLayout) dialogUtil.getView(R.id.ll_confirm);
        if(layout!=null){layout.setOnClickListener(v -> {
            String strPwd = SPrefUtil.getString( "password_lock","");
            if(edPassWord.getText().toString().equals(strPwd)){
                saveGuardPwd("");
            }else{
                Toast.makeText(getActivity(), getString(R.string.password_error) , Toast.LENGTH_LONG).show();
            }
        });}
        LinearLayout btnCancel = (LinearLayout) dialogUtil.getView(R.id.ll_cancel);
        if(btnCancel!=null){btnCancel.setOnClickListener(v -> {
            dialogUtil.dismiss();
            cbLockPlay.setChecked(!cbLockPlay.isChecked());
        });}
        // true shows the password field and keeps confirm disabled until four characters are
        // typed.
        dialogViewOnClick(true);
    }


    /**
     * The button slots are swapped here: the confirm slot is labelled cancel and only dismisses,
     * while the cancel slot starts the factory reset.
     */
    private void showReductionDialog() {
        if(dialogUtil ==null){
            initDialog();
            dialogUtil.show();
            initDialogSize();
        }else{
            dialogUtil.show();
        }
        TextView tvTitle = (TextView) dialogUtil.getView(R.id.tv_dialog_title);
        if(tvTitle!=null){tvTitle.setText(getString(R.string.txt_reduction));}
        TextView tvMessage = (TextView) dialogUtil.getView(R.id.tv_dialog_message);
        if(tvMessage!=null){tvMessage.setText(getString(R.string.txt_reduction_dialog_message));}
        TextView tvConfirm = (TextView) dialogUtil.getView(R.id.tv_confirm);
        if(tvConfirm!=null){tvConfirm.setText(getString(R.string.cancel));
            dialogUtil.getView(R.id.ll_confirm).setOnClickListener(v -> dialogUtil.dismiss());}
        TextView tvCancel = (TextView) dialogUtil.getView(R.id.tv_cancel);
        if(tvCancel!=null){tvCancel.setText(getString(R.string.txt_reduction_tv));
            dialogUtil.getView(R.id.ll_cancel).setOnClickListener(v -> {
                dialogUtil.dismiss();
                reductionClick();
            });}
        // false hides the password field and puts focus on the confirm slot, which in this dialog
        // only dismisses.
        dialogViewOnClick(false);
    }

    /**
     * Uses the same swapped layout as the reset dialog; the cancel slot starts formatting through
     * LoadingActivity.
     */
    private void showFormatDialog() {
        if(dialogUtil ==null){
            initDialog();
            dialogUtil.show();
            initDialogSize();
        }else{
            dialogUtil.show();
        }

        TextView tvTitle = (TextView) dialogUtil.getView(R.id.tv_dialog_title);
        if(tvTitle!=null){tvTitle.setText(getString(R.string.txt_format_resources));}
        TextView tvConfirm = (TextView) dialogUtil.getView(R.id.tv_confirm);
        if(tvConfirm!=null){tvConfirm.setText(getString(R.string.cancel));dialogUtil.getView(R.id.ll_confirm).setOnClickListener(v -> dialogUtil.dismiss());}

        TextView tvCancel = (TextView) dialogUtil.getView(R.id.tv_cancel);
        if(tvCancel!=null){
            tvCancel.setText(getString(R.string.txt_forma));
            dialogUtil.getView(R.id.ll_cancel).setOnClickListener(v -> {
                dialogUtil.dismiss();
                //清除断点记忆
                SPrefUtil.putBoolean("program_pause",false);
                SPrefUtil.remove("break_point_memory");
                SPrefUtil.remove("break_point_memory_music");
                SPrefUtil.remove("break_point_memory_music_url");
                Intent intent = new Intent(getActivity(), LoadingActivity.class);
                intent.putExtra(LoadingActivity.LADING_TYPE, LoadingActivity.LOADING_FROMAT);
                if (getActivity() != null) {
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            });}

        TextView tvMessage = (TextView) dialogUtil.getView(R.id.tv_dialog_message);
        if(tvMessage!=null){tvMessage.setText(getString(R.string.txt_format_resources_message));}
        dialogViewOnClick(false);
    }

    /**
     * Because the dialog is shared, each call must undo the state left by the previous one.
     * Password mode disables confirm and shows the input, while message mode hides the input and
     * enables confirm again.
     */
    private void dialogViewOnClick(boolean isSetPwd){
        EditText edPassWord =    (EditText) dialogUtil.getView(R.id.input_ed_password);
        LinearLayout layout =    (LinearLayout) dialogUtil.getView(R.id.ll_confirm);

        if(isSetPwd){
            TextView tvConfirm = (TextView) dialogUtil.getView(R.id.tv_confirm);
            TextView tvCancel = (TextView) dialogUtil.getView(R.id.tv_cancel);

            if(dialogTextWatcher==null){
                dialogTextWatcher =  new DialogTextWatcher(dialogUtil);
            }
            // Confirm stays disabled until DialogTextWatcher sees exactly four characters.
            dialogUtil.getView(R.id.tv_confirm).setEnabled(false);
            dialogUtil.getView(R.id.ll_confirm).setEnabled(false);

            tvConfirm.setText(getString(R.string.confirm));
            tvCancel.setText(getString(R.string.cancel));
            // Hides the soft keyboard when the field loses focus, for example when the watcher
            // moves focus to confirm after the fourth character.
            edPassWord.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    if (getContext() != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edPassWord.getWindowToken(), 0);
                    }
                }
            });
            // The text is cleared while the watcher is still attached, so it disables confirm
            // again. Removing the watcher before adding it keeps repeated shows from registering
            // it twice.
            edPassWord.setText("");
            edPassWord.removeTextChangedListener(dialogTextWatcher);
            edPassWord.addTextChangedListener(dialogTextWatcher);
            edPassWord.setVisibility(View.VISIBLE);
            edPassWord.requestFocus();
            dialogUtil.getView(R.id.tv_input_hint).setVisibility(View.VISIBLE);

        }else{
            edPassWord.setVisibility(View.GONE);
            dialogUtil.getView(R.id.tv_input_hint).setVisibility(View.GONE);

            layout.requestFocus();
            layout.setEnabled(true);
            dialogUtil.getView(R.id.tv_confirm).setEnabled(true);
        }
    }

    @SuppressLint("RtlHardcoded")
    private void showStoragePathPopView(){
        // A popup is built only when none is open, and the list is refreshed first so it reflects
        // the current card. The saved index is clamped to the list: a saved type of 1 with the
        // card gone gives min(1, 0) = 0.
        if(popupWindow == null){
            refreshDefaultPathUi();
            initPopupWindow(mPathList, Math.min(SPrefUtil.getInt("storage_path_type", 0), mPathList.length - 1));
            // The popup is shown only on API 19 and above, where this showAsDropDown overload with
            // gravity exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The negative y offset equal to the row height places the popup over the row
                // instead of below it.
                popupWindow.showAsDropDown(mRlStoragePath, 0, -mRlStoragePath.getMeasuredHeight(),   Gravity.RIGHT);
            }

            // A selection updates the label and saves the type. The posted event also reaches
            // changeProgramPath in this fragment, which refreshes the label from the saved values.
            mAdapter.setTypeOnClick((path, pathType) -> {
                mTvPathName.setText(path);
                popupWindow.dismiss();
                SPrefUtil.putInt("storage_path_type", pathType);
                EventBus.getDefault().post("change_program_path");
            });
        }
    }


    //存储路径选择弹窗
    private void initPopupWindow( String[] list, int selectedIndex) {
        // Being focusable lets D-pad keys reach the list, and the transparent background with
        // outside touch lets a tap outside dismiss the popup.
        popView = View.inflate(getContext(), R.layout.view_setting_animiton_popupwindow, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ryview_setting_animition =
                (RecyclerView) popupWindow.getContentView().findViewById(R.id.ryview_setting_animition);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryview_setting_animition.setLayoutManager(linearLayoutManager);
        mAdapter = new SettingImageAnimitionAdapter(getContext(), Arrays.asList(list),selectedIndex);
        ryview_setting_animition.setAdapter(mAdapter);
        // Dismissal drops every popup reference, so popupWindow returns to null and the next click
        // builds a fresh popup.
        popupWindow.setOnDismissListener(() -> {

            try {
                mAdapter.setTypeOnClick(null);
                mAdapter = null;
                ryview_setting_animition.setLayoutManager(null);
                linearLayoutManager = null;
                ryview_setting_animition = null;
                popupWindow.setBackgroundDrawable(null);
                popupWindow = null;
                popView = null;
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        // After 50 ms, focus moves to the row at the adapter's index, giving the list time to lay
        // out its children. The null check covers a popup that was dismissed within that delay.
        ryview_setting_animition.postDelayed(() -> {
            if(ryview_setting_animition!=null){
                if(ryview_setting_animition.getChildAt(mAdapter.getIndex())!=null){
                    ryview_setting_animition.getChildAt(mAdapter.getIndex()).requestFocus();
                }
            }
        },50);
    }

    /**
     * 存储路径变更时刷新界面
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeProgramPath(String event){
        // Reacts to both path events: it dismisses any open popup, which clears its state, and
        // then rebuilds the label.
        if("change_program_path".equals(event) || "change_program_path_ui".equals(event)) {
            if(popupWindow != null){
                popupWindow.dismiss();
            }
            refreshDefaultPathUi();
        }
    }

    private void refreshDefaultPathUi() {
        int defPathType = SPrefUtil.getInt("storage_path_type", 0);
        String spAddrSdcard = SPrefUtil.getString("storage_card_path", "");
        // The card counts as available only when its saved path is non-empty and exists on disk.
        boolean isSdcardPath = !TextUtils.isEmpty(spAddrSdcard) && new File(spAddrSdcard).exists();
        if(!isSdcardPath){
            // Without the card, index 0 is shown but the saved type is left unchanged. For
            // example, a saved type of 1 shows "local" while the card is absent and the card label
            // once the card is back.
            defPathType = 0;
        }
        if(isSdcardPath){
            mPathList = new String[]{getResources().getString(R.string.local), getResources().getString(R.string.storage_card)};
        } else {
            mPathList = new String[]{getResources().getString(R.string.local)};
        }
        mTvPathName.setText(mPathList[defPathType]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After ButterKnife.unbind the bound fields are null, which is the state
        // setUserVisibleHint checks through mTvPathName.
        EventBus.getDefault().unregister(this);
        cbLockPlay.setOnFocusChangeListener(null);
        tvSwitchSetting.setOnFocusChangeListener(null);
        tv_reduction.setOnFocusChangeListener(null);
        tv_format_resources.setOnFocusChangeListener(null);
        ButterKnife.unbind(this);
    }

    /**
     * The watcher holds the dialog only through a SoftReference, so it does not keep the dialog
     * strongly reachable, and it checks get() before every use.
     */
    static class DialogTextWatcher implements TextWatcher {
        SoftReference<DialogUtil> sr;
        public DialogTextWatcher(DialogUtil dialogUtil) {
            sr = new SoftReference<>(dialogUtil);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Posts a TimeResetEvent on every edit to the password field.
            EventBus.getDefault().post(new TimeResetEvent());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Exactly four characters enables confirm and moves focus to it. For example, "123" or
            // "12345" leaves confirm disabled, while "1234" enables it.
            if(s.length()==4){
                if(sr.get()!=null){
                    sr.get().getView(R.id.tv_confirm).setEnabled(true);
                    sr.get().getView(R.id.ll_confirm).setEnabled(true);
                    sr.get().getView(R.id.ll_confirm).requestFocus();
                }
            }else{
                if(sr.get()!=null){
                    sr.get().getView(R.id.tv_confirm).setEnabled(false);
                    sr.get().getView(R.id.ll_confirm).setEnabled(false);
                }
            }
        }
    }

    public void saveGuardPwd(String pwd) {
        // An empty pwd turns the lock off, and the log records whether a lock is now set. The
        // switch is not changed here because the click that opened the dialog already set it.
        SPrefUtil.putString( "password_lock",pwd);

        LogUtils.w("TAG", "PERSIST_XBH_PWD_GUARD_ENABLE " + !TextUtils.isEmpty(pwd));

        dialogUtil.dismiss();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes when the page becomes visible so that a card inserted or removed in the
        // meantime is shown. A page without its view (not yet attached, or destroyed) has nothing
        // to refresh; onCreateView refreshes it.
        if(isVisibleToUser && mTvPathName != null) {
            refreshDefaultPathUi();
        }
    }

}
