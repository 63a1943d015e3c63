/*
 * A QR scanning screen that returns a decoded string to its caller in one of two ways. On the
 * camera path, onResume attaches resultCallback and starts the preview, onPause stops it, and a
 * hit finishes the activity with result code 1 and type "camera". On the album path, album_Iv
 * opens an image picker, and onActivityResult decodes the picked image on a worker thread behind a
 * modal progress dialog. That path then finishes on the UI thread with result code 1314 and type
 * onScanSuccess or onScanFail. options, built in onCreate, configures the scan overlay and whether
 * a sound plays on a camera hit.
 */
package com.selvevan.clientForLease.activity.index;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.QRUtils;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.ScanCallback;
import cn.bertsir.zbar.view.ScanView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class ScanAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.camera_areaView)
    CameraPreview cameraPreview;
    @BindView(R.id.scan_areaView)
    ScanView scanView;
    @BindView(R.id.album_Iv)
    ImageView albumIv;

    QrConfig options;
    SoundPool soundPool;
    TextView textDialog;
    AlertDialog alertDialog;
    /**
     * The camera preview calls this with the decoded text. A sound plays only when
     * options.isPlay_sound() is true, and onCreate passes setPlaySound(false).
     */
    private ScanCallback resultCallback = new ScanCallback() {
        @Override
        public void onScanResult(String result) {
            if (options.isPlay_sound()) {
                // The arguments are sound id 1, left and right volume 1, priority 0, no loop and
                // rate 1.
                soundPool.play(1, 1, 1, 0, 0, 1);
            }

            Intent intent = new Intent();
            intent.putExtra("scanResult", result);
            intent.putExtra("type", "camera");
            setResult(1, intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, which calls initParams, and initParams reads options.
        options = new QrConfig.Builder()
                .setCornerColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50))
                .setLineColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50))
                .setLineSpeed(3000)
                .setScanType(QrConfig.TYPE_QRCODE)
                .setPlaySound(false)
                .create();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_aty;
    }


    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("扫码");

        // Allows up to 10 simultaneous streams on the system stream, and the sample loaded next is
        // the one resultCallback plays.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.qrcode, 1);

        // The overlay takes its scan type, corner colour, line speed and line colour from options.
        scanView.setType(options.getScan_type());
        scanView.startScan();

        scanView.setCornerColor(options.getCORNER_COLOR());
        scanView.setLineSpeed(options.getLine_speed());
        scanView.setLineColor(options.getLINE_COLOR());
    }

    @OnClick({R.id.back_RL, R.id.flash_Iv, R.id.album_Iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_RL://返回
                finish();
                break;
            case R.id.flash_Iv:
                if (cameraPreview != null) {
                    cameraPreview.setFlash();
                }
                break;
            case R.id.album_Iv:
                goToAlbum();
                break;
        }

    }

    /**
     * Launches a picker for any image with request code 1, and the choice comes back in
     * onActivityResult.
     */
    private void goToAlbum() {
        Intent innerIntent = new Intent();
        innerIntent.setAction(Intent.ACTION_PICK);
        innerIntent.setType("image/*");

        startActivityForResult(innerIntent, 1);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (cameraPreview != null) {
            // The callback is attached before start(), so decoded frames have a receiver from the
            // first one.
            cameraPreview.setScanCallback(resultCallback);
            cameraPreview.start();
        }
        scanView.onResume();
    }

    /**
     * 停止相机并释放音效资源
     */
    protected void onDestroy() {
        super.onDestroy();
        cameraPreview.stop();
        soundPool.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is stopped while the screen is in the background and restarted in onResume.
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
        scanView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled pick does nothing. requestCode is not checked,
        // so any OK result goes down this path.
        if (resultCode == -1) {

            Uri uri = data.getData();

            ContentResolver cr = getContentResolver();
            // The dialog cannot be cancelled and stays up until one of the result paths calls
            // closeProgressDialog().
            textDialog = showProgressDialog();
            textDialog.setText("请稍后...");

            // A picture without a code and one that cannot be read both end with onScanFail.
            Runnable scanFail = () -> {
                Intent intent = new Intent();
                intent.putExtra("scanResult", "");
                intent.putExtra("type", "onScanFail");
                setResult(1314, intent);
                closeProgressDialog();
                finish();
            };
            new Thread(() -> {
                try {
                    // This runs off the UI thread. Any exception while opening, decoding or
                    // recycling falls to the catch and ends in scanFail, and all UI work is posted
                    // back with runOnUiThread.
                    Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                    String decodeResult = QRUtils.getInstance().decodeQRcode(bitmap);
                    // The bitmap is recycled right after decoding, because the result is already
                    // held as a string.
                    bitmap.recycle();
                    System.gc();
                    if (!TextUtils.isEmpty(decodeResult)) {
                        runOnUiThread(() -> {
                            Intent intent = new Intent();
                            intent.putExtra("scanResult", decodeResult);
                            intent.putExtra("type", "onScanSuccess");
                            setResult(1314, intent);
                            closeProgressDialog();
                            finish();
                        });
                    } else {
                        runOnUiThread(scanFail);
                    }
                } catch (Exception e) {
                    runOnUiThread(scanFail);
                    Log.d("Exception", e.getMessage(), e);
                }
            }).start();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds and shows a non-cancelable dialog from dialog_scan_album_loading and keeps it in
     * alertDialog for closeProgressDialog(). It returns the hint TextView so the caller can set
     * the message.
     */
    public TextView showProgressDialog() {
        // 创建 builder 对象 设置布局
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setCancelable(false);
        View progressLayout = View.inflate(this, R.layout.dialog_scan_album_loading, null);
        builder.setView(progressLayout);
        ProgressBar loading_proBar = progressLayout.findViewById(R.id.loading_proBar);
        TextView hint_Tv = progressLayout.findViewById(R.id.hint_Tv);

        //设置加载条颜色
        if (Build.VERSION.SDK_INT >= 21) {
            loading_proBar.setIndeterminateTintList(ContextCompat.getColorStateList(this, R.color.color_FF9F7C50));
        }
        // 显示
        alertDialog = builder.create();
        alertDialog.show();

        return hint_Tv;
    }

    /**
     * 关闭进度条弹框
     */
    public void closeProgressDialog() {
        // Any exception from dismiss is printed rather than thrown, so closing never ends the
        // result path early.
        try {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
