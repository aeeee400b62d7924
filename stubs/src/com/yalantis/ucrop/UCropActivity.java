// Stand-in for uCrop (com.yalantis.ucrop), which is not served here: only the type this project checks for.
package com.yalantis.ucrop;

import androidx.appcompat.app.AppCompatActivity;

public class UCropActivity extends AppCompatActivity {
}
