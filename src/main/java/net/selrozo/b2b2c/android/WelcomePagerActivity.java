package net.selrozo.b2b2c.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.preferences.BootPagePreferences;

/**
 * First-run intro page, shown by WelcomeActivity while the welcome flag is unset. Its start button
 * sets the flag and opens the main screen.
 */
public class WelcomePagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_pager_view);
        findViewById(R.id.welcome_pager_start).setOnClickListener(v -> {
            BootPagePreferences.getInstance(this).setWelcome();
            startActivity(new Intent(this, MainFragmentManager.class));
            finish();
        });
    }
}
