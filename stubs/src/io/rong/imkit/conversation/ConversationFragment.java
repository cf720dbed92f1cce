// Stand-in for the IM UI kit's chat screen (RongCloud IMKit, not served): a plain Fragment; the forked kit's
// panel actions are only logged.
package io.rong.imkit.conversation;

import android.util.Log;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {
    private static final String TAG = "ConversationFragment";

    public void recommandConsultantReal() {
        Log.i(TAG, "recommandConsultantReal");
    }

    public void sendConsultantPlan() {
        Log.i(TAG, "sendConsultantPlan");
    }

    public void showSystemMessageDialog() {
        Log.i(TAG, "showSystemMessageDialog");
    }
}
