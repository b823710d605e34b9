/*
 * Shows a progress dialog in one of two layouts, chosen in the constructor by the style string: a
 * horizontal bar with count and percent text, or a spinner with a message. The constructor fills a
 * Builder with the title and content view and keeps the dialog that the Builder creates. show,
 * dismiss and setCancelable act on that created dialog rather than on this object's own
 * CustomDialog base. setMax and setProgress use the bar views, and those exist only for the
 * "Horizontal" style.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.activity.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.LogUtils;

import java.text.NumberFormat;

/*
 * 自定义的显示进度的Dialog
 *
 */
public class CustomProgressDialog extends CustomDialog {

	private TextView mProgressNumber;
	private TextView mProgressPercent;
	private NumberFormat mProgressPercentFormat;
	private ProgressBar mSpinnerProgress;
	private ProgressBar mProgress;
	private TextView mMessageView;
	private Context mContext;
	private View mProgressView;
	private View mView;
	private String mTitle;
	private String mMsg;

	private String mProgressNumberFormat;
	/**
	 * The builder stays referenced after create(), and setButtonVG and both setCancleButton
	 * overloads still call it.
	 */
	Builder builder;
	/**
	 * The dialog that is actually shown; it is created once, at the end of the constructor.
	 */
	CustomDialog mCustomDialog;

	public CustomProgressDialog(Context context, String title,
			String msg, String progressStyle) {
		super(context);
		this.mContext = context;
		this.mTitle = title;
		this.mMsg = msg;

		builder = new Builder(mContext);
		// Any other style string inflates no layout, so the view fields stay null.
		if ("Horizontal".equals(progressStyle)) {
			initFormats();

			onHorizontalCreate();
		} else if ("BarStyle".equals(progressStyle)) {
			onBarStyleCreate();
		}

		// create() runs after the layout step so the dialog gets the title and content view set
		// above.
		mCustomDialog=builder.create();
	}

	/**
	 * 进度条显示的格式
	 */
	private void initFormats() {
		// The positional arguments are the current progress first, then the max; for example, 30
		// and 120 give "30/120".
		mProgressNumberFormat = "%1$d/%2$d";
		mProgressPercentFormat = NumberFormat.getPercentInstance();
		// Rounds to whole percents, so a ratio of 1/3 shows as 33%.
		mProgressPercentFormat.setMaximumFractionDigits(0);
	}

	public void dismiss(){
		mCustomDialog.dismiss();
	}

	/**
	 * 显示圆形滚动条
	 */
	protected void onBarStyleCreate() {
		// Inflated with no parent because the view is handed to the builder as the dialog content.
		mView = this.getLayoutInflater().inflate(R.layout.progress_dialog,
				null);
		mSpinnerProgress = mView.findViewById(R.id.progress);
		mMessageView = mView.findViewById(R.id.message);
		// 标题
		builder.setTitle(mTitle);
		// 文本
		mMessageView.setText(mMsg);
		builder.setContentView(mView);

	}

	/**
	 * 显示条状进度条
	 */
	protected void onHorizontalCreate() {
		mProgressView = this.getLayoutInflater().inflate(R.layout.alert_dialog_progress,
				null);
		mProgress = mProgressView.findViewById(R.id.progress);
		mProgressNumber = mProgressView.findViewById(R.id.progress_number);
		mProgressPercent = mProgressView.findViewById(R.id.progress_percent);

		// 标题
		builder.setTitle(mTitle);
		builder.setContentView(mProgressView);
	}

	public void setButtonVG(boolean isShow) {
		builder.setButtonVG(isShow);
	}

	@Override
	public void setCancelable(boolean cancelable) {
		mCustomDialog.setCancelable(cancelable);
	}

	/**
	 * 设置取消按钮确认的事件
	 */
	public void setCancleButton(DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(R.string.cancel, listener);
	}

	public void setCancleButton(boolean isShow) {
		builder.setCancleButton(isShow);
	}

	/**
	 * 条状进度设置最大百分比
	 */
	public void setMax(int number) {
		mProgress.setMax(number);
	}

	/**
	 * 设置条状进度进度
	 */
	public void setProgress(int progress) {
		LogUtils.d(progress+"");
		// Returning on an unchanged value avoids reformatting both texts on repeated calls.
		if (progress == mProgress.getProgress())
			return;
		// Progress is capped at the bar's max.
		if (progress > mProgress.getMax())
			progress = mProgress.getMax();
		mProgress.setProgress(progress);
		int max = mProgress.getMax();
		if (mProgressNumberFormat != null) {
			String format = mProgressNumberFormat;
			mProgressNumber.setText(String.format(format, progress, max));
		} else {
			mProgressNumber.setText("");
		}
		if (mProgressPercentFormat != null) {
			// Uses the capped progress, so for a positive max the ratio stays at or below 1; for
			// example, 30 of 120 gives 0.25, shown as 25%.
			double percent = (double) progress / (double) max;
			SpannableString tmp = new SpannableString(
					mProgressPercentFormat.format(percent));
			// Bolds the whole percent string.
			tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mProgressPercent.setText(tmp);
		} else {
			mProgressPercent.setText("");
		}
	}

	public void show() {
		mCustomDialog.show();
	}

}
