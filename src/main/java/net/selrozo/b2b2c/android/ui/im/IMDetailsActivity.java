/*
 * Sets up the chat screen's layout and header and toggles its emoji and more panels from click
 * handlers.
 */
package net.selrozo.b2b2c.android.ui.im;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import android.os.Bundle;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

/** Chat detail with customer service: input, emoji and more panels. The chat service is not part of this app. */
public class IMDetailsActivity extends BaseActivity {
    RecyclerView xrvIMDetails;
    RecyclerView rvSmiles;
    ImageView ivSmile;
    EditText etInput;
    ImageView ivSend;
    LinearLayout llBottom;
    TextView tvPic;
    TextView tvCamera;
    TextView tvFav;
    LinearLayout llMore;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_im_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("客服");
    }

    public void onClick(View clicked) {
        // Each tap on the smile icon flips the emoji list between shown and gone.
        if (clicked.getId() == R.id.ivSmile) {
            rvSmiles.setVisibility(rvSmiles.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (clicked.getId() == R.id.ivSend) {
            // Only the input text is cleared; nothing is sent or added to the message list here.
            etInput.setText("");
        }
    }

    public void onLLMoreClick(View clicked) {
        // The more panel toggles the same way, independently of the emoji list.
        llMore.setVisibility(llMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
