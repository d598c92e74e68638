// Stand-in for Fragmentation's SupportActivity, which no registry serves.
package me.yokeyword.fragmentation;

import android.app.Activity;

public class SupportActivity extends Activity {

    // With no fragment on the back stack, as here, Fragmentation finishes the screen.
    public void onBackPressedSupport() {
        finish();
    }
}
