// Stand-in for the DCloud uni-app SDK (io.dcloud, not served): only the members this app calls, written from its callers.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

/** WeChat pay result entry of the uni-app runtime; no runtime here, so it just closes. */
public class AbsWXPayCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
