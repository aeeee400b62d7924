/*
 * Dialog for entering a payment password for a shown amount. setMoneyText and setOnConfirmListener
 * are read only in onCreate, so they must be called before the first show to take effect. A text
 * watcher enables and activates confirm once six characters are typed, and passes the current text
 * to the OnInputListener on every edit. The close button dismisses the dialog. Confirm does
 * whatever the caller's listener does and never dismisses by itself.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltano.android.b2b2c.R;

/**
 * 输入支付密码dialog
 */
public class InputPwdDialog extends Dialog {
	@Bind(R.id.dialog_input_pwd_money)
	TextView inputMoney;
	@Bind(R.id.dialog_input_pwd_et)
	EditText inputPwd;
	@Bind(R.id.dialog_input_pwd_confirm)
	TextView inputConfirm;

	/**
	 * The amount string copied into inputMoney in onCreate; later changes do not reach the view.
	 */
	private String text;
	private OnInputListener onInputListener;
	private TextWatcher onTextChange = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Only a lower bound applies: 5 characters leave confirm disabled, while 6 or more
			// enable it. Activated tracks enabled so the layout can style the ready state.
			inputConfirm.setEnabled(editable.length() >= 6);
			inputConfirm.setActivated(editable.length() >= 6);
			if (onInputListener != null) {
				// Called after every change, deletions included, with the full current text.
				onInputListener.onInput(editable.toString());
			}
		}
	};
	/**
	 * Attached to the confirm view only if set before onCreate runs.
	 */
	private View.OnClickListener onClickListener;

	public InputPwdDialog(Context context) {
		super(context, R.style.CommonDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_input_pwd);
		ButterKnife.bind(this);

		Window window = getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
				.WRAP_CONTENT);

		// The amount is applied once here, when the view exists.
		inputMoney.setText(text);
		inputConfirm.setEnabled(false);
		inputPwd.addTextChangedListener(onTextChange);
		// Without a listener set by now, tapping confirm does nothing.
		if (onClickListener != null) {
			inputConfirm.setOnClickListener(onClickListener);
		}
	}

	@Override
	public void show() {
		super.show();
	}

	@OnClick({R.id.dialog_input_close})
	public void onClick(View v) {
		// Only the close id is bound to this method, so the check always passes for bound clicks.
		if (v.getId() == R.id.dialog_input_close) {
			dismiss();
		}
	}

	/**
	 * 设置金额
	 *
	 * @param text 金额
	 */
	public void setMoneyText(String text) {
		// Must be called before the dialog is first shown.
		this.text = text;
	}

	/**
	 * 输入密码过程中的回调
	 *
	 * @param onInputListener 回调函数
	 */
	public void setOnInputListener(OnInputListener onInputListener) {
		this.onInputListener = onInputListener;
	}

	/**
	 * 点击确定提交时的回调
	 *
	 * @param onClickListener 回调函数
	 */
	public void setOnConfirmListener(View.OnClickListener onClickListener) {
		// Must be called before the dialog is first shown; the listener receives the confirm view,
		// not the password, so callers read the text through OnInputListener.
		this.onClickListener = onClickListener;
	}

	/**
	 * 输入密码过程中的回调接口
	 */
	public interface OnInputListener {
		public void onInput(String text);
	}
}
