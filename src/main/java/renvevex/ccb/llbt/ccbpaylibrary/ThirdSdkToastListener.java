/*
 * Shows each message from the third-party SDK listener as a short toast on the activity passed in.
 */
package renvevex.ccb.llbt.ccbpaylibrary;

import android.widget.Toast;

import renvevex.ccb.llbt.ccbpaylibrary.linstener.GovPayResponseThirdSdkListener;

class ThirdSdkToastListener implements GovPayResponseThirdSdkListener {


    final SDKWebViewActivity activity;

    ThirdSdkToastListener(SDKWebViewActivity activity){

        this.activity=activity;
    }
    @Override
    public void thirdSdkListener(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        if ("".equals(msg)){
        }
    }

}
