/*
 * Dialog that asks for a password of at most four characters and checks it against the value saved
 * under password_lock in SPrefUtil, falling back to a built-in default when nothing is saved. Only
 * the three-argument constructor inflates the layout and wires the text watcher and the shared
 * button listener; the other two constructors leave every view and the callback null. The result
 * goes to the InputPassInterface passed in: on a match the dialog has already closed, while on a
 * wrong entry it stays open for another try.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.common.utils.SPrefUtil;

public class InputPasswordDialog extends Dialog {

    private String TAG = "InputPasswordDialog";
    private Context mContext = null;
    private View mView = null;

    private EditText mPassEditText = null;
    private String mPassword = null;

    private Button mSureButton = null;
    private Button mCancleButton = null;
    /**
     * Used whenever the saved password is null or empty, so a device that never stored one unlocks
     * with this value.
     */
    private static final String DEFAULT_PASSWORD = "1024";

    private View.OnClickListener mClickListener = null;

    /**
     * Called on both the confirm and the cancel path without a null check, so the three-argument
     * constructor needs a non-null instance.
     */
    private InputPassInterface mPasswordInterface = null;

    public InputPasswordDialog(Context context) {
        super(context);
    }

    public InputPasswordDialog(Context context, InputPassInterface passwordInterface, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mPasswordInterface = passwordInterface;
        // Inflated with a null parent, so the wrap-content size comes from the LayoutParams given
        // to setContentView rather than from the layout root.
        mView = getLayoutInflater().inflate(R.layout.inputpassdialog, null);
        this.setContentView(mView, new ViewGroup.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        mPassEditText = mView.findViewById(R.id.pwd_edittext);
        mSureButton = mView.findViewById(R.id.sure_button);
        mCancleButton = mView.findViewById(R.id.cancle_button);

        mPassEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the entry at four characters by dropping the last character. Typing 5 after
                // 1234 gives 12345, which is cut back to 1234. A pasted 123456 becomes 12345; that
                // setText fires this watcher again, which trims it to 1234 and then leaves it
                // alone. The cursor is moved to the end because setText resets it.
                if (s.length() > 4) {
                    char[] chars = s.toString().toCharArray();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < chars.length - 1; i++) {
                        sb.append(chars[i]);
                    }
                    mPassEditText.setText(sb.toString());
                    mPassEditText.setSelection(mPassEditText.length());
                }
            }
        });

        mClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sure_button:
                        // The typed text is compared exactly, with no trimming. Both the
                        // empty-string default of getString and a null result count as no password
                        // set.
                        mPassword = mPassEditText.getText().toString();
                        String storedPassword = SPrefUtil.getString("password_lock", "");
                        if (storedPassword == null || storedPassword.isEmpty()) {
                            storedPassword = DEFAULT_PASSWORD;
                        }
                        // On a match the dialog is dismissed and the keyboard hidden before the
                        // caller is told, so the callback runs after the dialog has closed.
                        if (storedPassword.equals(mPassword)) {
                            InputPasswordDialog.this.dismiss();
                            dismissKeybord(mSureButton);
                            mPasswordInterface.getPassIsTrue(true);
                        } else {
                            // A wrong entry reports false, shows a warning and clears the field,
                            // but leaves the dialog open.
                            mPasswordInterface.getPassIsTrue(false);
                            // 请输入正确的密码
                            Toast.makeText(mContext,
                                    R.string.pass_warning,
                                    Toast.LENGTH_SHORT).show();
                            mPassEditText.setText("");
                        }
                        break;
                    // Cancel also reports false, so the callback alone cannot tell a cancel from a
                    // wrong entry.
                    case R.id.cancle_button:
                        InputPasswordDialog.this.dismiss();
                        dismissKeybord(mCancleButton);
                        mPasswordInterface.getPassIsTrue(false);
                        break;
                }
            }

        };
        mSureButton.setOnClickListener(mClickListener);
        mCancleButton.setOnClickListener(mClickListener);
    }

    public InputPasswordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Asks the input method service to hide the soft keyboard for the window that holds the given
     * view.
     */
    private void dismissKeybord(View v) {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
