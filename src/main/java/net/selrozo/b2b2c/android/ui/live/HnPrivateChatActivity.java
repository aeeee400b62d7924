package net.selrozo.b2b2c.android.ui.live;

import androidx.appcompat.app.AppCompatActivity;

/** Named only by the "/app" route table (ARouter$$Group$$app); nothing in the program opens it. */
public class HnPrivateChatActivity extends AppCompatActivity {
}
