/*
 * Configurable confirm dialog. A builder method stores a title, up to three lines of text and
 * cancel and confirm labels, and onCreate, on first show, binds the views and applies them through
 * initView. Empty or null strings hide their view. Close and cancel call the cancel callback,
 * confirm calls the confirm callback, and each then dismisses. Back presses and outside taps are
 * ignored.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class StrDialog extends Dialog {

    /**
     * Callback fired by the confirm button, before the dialog dismisses.
     */
    private OnBackistener mOnBackistener;
    /**
     * Callback fired by the close icon or the cancel button, before the dialog dismisses.
     */
    private OnBackistener onCancelListener;

    /**
     * 标题
     */
    TextView tvTitle;

    /**
     * 文本1
     */
    TextView tvTextOne;

    /**
     * 文本2
     */
    TextView tvTextTwo;

    /**
     * 文本3
     */
    TextView tvTextThree;

    /**
     * 关闭按钮
     */
    ImageView ivClose;

    /**
     * 取消按钮
     */
    TextView tvCancel;

    /**
     * 按钮之间的竖线
     */
    TextView lineBottom;

    /**
     * 确定按钮
     */
    TextView tvConfirm;

    /**
     * 中间两条信息的layout
     */
    LinearLayout centerTwo;

    LinearLayout rlBottom;

    /**
     * Filled by the builder methods and read only once, in initView, so changing them after the
     * first show does not update the views.
     */
    private String title = null;
    private String oneStr = null;
    private String twoStr = null;
    private String threeStr = null;
    private String cancel = null;
    private String confirm = null;
    private Context context;
    private StrDialog mStrDialog;

    public StrDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.mStrDialog = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Example: oneStr("Title", "Line", null, "OK") shows the title, the first line and confirm,
     * hides the other lines, the cancel button and its divider, and shows the close icon and the
     * centre block.
     */
    private void initView() {
        setAllText(tvTitle, title);
        setAllText(tvTextOne, oneStr);
        setAllText(tvTextTwo, twoStr);
        setAllText(tvTextThree, threeStr);
        // The divider between the buttons is keyed to the cancel label, so it disappears whenever
        // cancel does.
        setAllText(lineBottom, cancel);
        setAllText(tvCancel, cancel);
        setAllText(tvConfirm, confirm);

        //判断是否是两条记录
        if (!TextUtils.isEmpty(oneStr)) {
            ivClose.setVisibility(View.VISIBLE);
            centerTwo.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.INVISIBLE);
            centerTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Treats null and "" alike through TextUtils.isEmpty, and uses GONE so a hidden view takes no
     * space.
     */
    private void setAllText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // The listener runs before dismiss, so it can still read the dialog's views; dismiss then
        // has the binder clear them.
        if (id == com.videolibrary.R.id.iv_close || id == com.videolibrary.R.id.tv_cancel) {
            if (onCancelListener != null) {
                onCancelListener.onBack(null);
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (mOnBackistener != null) {
                mOnBackistener.onBack(null);
            }
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * 1 gives the first line, 2 the second, and any other value, 0 or 3 included, the third.
     * Returns null before the first show or after dismiss.
     */
    public TextView getTextView(int index) {
        if (index == 1) {
            return tvTextOne;
        }else if(index == 2){
            return tvTextTwo;
        } else {
            return tvTextThree;
        }
    }

    /**
     * Colours the first six characters with the given colour and the rest with a fixed colour. The
     * text must have at least six characters, or setSpan throws. The null check skips the work
     * when the views are not bound.
     */
    public void setOneColor(int color) {
        if (tvTextOne != null) {
            SpannableStringBuilder style = new SpannableStringBuilder(tvTextOne.getText());
            style.setSpan(new ForegroundColorSpan(color),0 , 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(0xFFFC5D4E), 6 , tvTextOne.getText().length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvTextOne.setText(style);
        }
    }

    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

    public void setOnBackListener(OnBackistener litener) {
        mOnBackistener = litener;
    }

    /**
     * This overload takes an OnBackistener, so it is separate from Dialog's own cancel listener;
     * the callback is invoked only from onClick.
     */
    public void setOnCancelListener(OnBackistener onCancel) {
        onCancelListener = onCancel;
    }

    public interface OnBackistener {
        void onBack(String userId);
    }

    /**
     * The builder variants return the dialog itself for chaining and must be called before the
     * first show. Each overwrites only the fields it takes, so a later oneStrCenter keeps an
     * earlier oneStr. Used alone, oneStrCenter leaves oneStr null, which hides the close icon and
     * the centre block.
     */
    public StrDialog oneStrCenter(String title, String cancel, String confirm) {
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;

        return mStrDialog;
    }

    public StrDialog oneStr(String title, String oneStr, String cancel, String confirm) {
        this.title = title;
        this.oneStr = oneStr;
        this.cancel = cancel;
        this.confirm = confirm;

        return mStrDialog;
    }

    public StrDialog twoStr(String title, String oneStr, String twoStr, String cancel, String confirm) {
        this.title = title;
        this.oneStr = oneStr;
        this.twoStr = twoStr;
        this.cancel = cancel;
        this.confirm = confirm;

        return mStrDialog;
    }

    public StrDialog threeStr(String title, String oneStr, String twoStr, String threeStr, String cancel, String confirm) {
        this.title = title;
        this.oneStr = oneStr;
        this.twoStr = twoStr;
        this.threeStr = threeStr;
        this.cancel = cancel;
        this.confirm = confirm;

        return mStrDialog;
    }

}
