/*
 * Bottom-anchored dialog for typing an application reason. A text watcher enables the confirm
 * button only while there is text of an accepted length and updates a character counter. Confirm
 * passes the text to the listener registered through setOnTextInputListener. Either button then
 * dismisses the dialog. The listener may be set before or after showing, since it is read only at
 * click time.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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
 * @description: 填写申请原因的dialog
 */
public class InputApplyDialog extends Dialog {
	@Bind(R.id.input_apply_confirm)
	TextView mConfirmButton;
	@Bind(R.id.input_apply_limit)
	TextView mLimitText;
	@Bind(R.id.input_apply_et)
	EditText mInputEt;

	private OnTextInputListener onTextInputListener;
	/**
	 * Confirm is enabled for 1 to 500 characters, but the counter always shows the length over
	 * "/100". Example: 120 characters show "120/100" with confirm still enabled.
	 */
	private TextWatcher onTextChangeListener = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			int textLength = editable.length();
			//设置确认按钮是否可以点击
			mConfirmButton.setEnabled(textLength > 0 && textLength <= 500);
			//刷新输入个数提示
			mLimitText.setText(textLength + "/100");
		}
	};

	public InputApplyDialog(Context context) {
		super(context, R.style.CommonDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_input_apply);
		ButterKnife.bind(this);
		// The watcher fires only on edits, so the button starts disabled to match the initially
		// empty field.
		mConfirmButton.setEnabled(false);
		mInputEt.addTextChangedListener(onTextChangeListener);

		Window window = getWindow();
		// The keyboard opens with the dialog, which spans the full width at the bottom of the
		// screen.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
				.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
	}

	@OnClick({R.id.input_apply_confirm, R.id.input_apply_cancel})
	public void onClick(View v) {
		// Cancel, or confirm with no listener set, closes the dialog without reporting text.
		if (v.getId() == R.id.input_apply_confirm && onTextInputListener != null) {
			onTextInputListener.onTextInput(mInputEt.getText().toString());
		}
		dismiss();
	}

	/**
	 * 传递输入文字的回调接口
	 */
	public interface OnTextInputListener {
		public void onTextInput(String text);
	}

	/**
	 * Can be called at any time before confirm is pressed; passing null silences the callback.
	 */
	public void setOnTextInputListener(OnTextInputListener onTextInputListener) {
		this.onTextInputListener = onTextInputListener;
	}
}
