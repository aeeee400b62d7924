/*
 * Loads a fixed rules page into the base web-view activity as soon as the activity is created.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class SpecialtyRuleActivity extends BaseTencentX5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.mall.example/wap/tmpl/specialty_rule.html");
    }
}
