// Stand-in for the IM call UI kit's call screen (RongCloud CallKit, not served): a plain screen naming the callee and the
// media; no call connects.
package io.rong.callkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SingleCallActivity extends Activity {
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_MEDIA_TYPE = "mediaType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView callee = new TextView(this);
        callee.setText(getIntent().getStringExtra(EXTRA_TARGET_ID) + " " + getIntent().getStringExtra(EXTRA_MEDIA_TYPE));
        setContentView(callee);
    }
}
