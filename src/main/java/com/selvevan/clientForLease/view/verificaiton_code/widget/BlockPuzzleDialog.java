/*
 * Dialog that runs a slide-to-fit puzzle check against the server through ApiTools. Each start
 * loads a puzzle: the slider is reset and disabled until the two images and the token arrive.
 * Dragging moves the block image across the shown background; releasing converts the slider
 * fraction into an x offset in original image pixels and sends it with the token. Success passes
 * "token---pointJson" to the listener and closes; any failure shows a toast and loads a fresh
 * puzzle.
 */
package com.selvevan.clientForLease.view.verificaiton_code.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.view.verificaiton_code.ImageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滑块拼图验证: loads a background and a block image (base64) with a token, the user drags the
 * block with the slider, the block's x (in image pixels) is checked as pointJson {"x":..,"y":5.0}.
 * On success the listener gets "token---pointJson"; on failure a message shows and a new puzzle
 * loads. Server answer: {repCode:"0000", repMsg, repData:{originalImageBase64, jigsawImageBase64, token}}.
 */
public class BlockPuzzleDialog extends Dialog {
    private static final String CAPTCHA_TYPE = "blockPuzzle";

    public interface OnResultsListener {
        void onResultsClick(String result);
    }

    private OnResultsListener onResultsListener;
    private ImageView bgIv, blockIv;
    private SeekBar sliderSB;
    /**
     * Token of the last loaded puzzle; sent back by checkCaptcha and part of the success result.
     */
    private String token = "";
    /**
     * Pixel widths of the decoded images, used to scale the block view and to express x in image
     * pixels rather than screen pixels.
     */
    private int bgWidth, blockWidth;

    public BlockPuzzleDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_block_puzzle);
        bgIv = findViewById(R.id.bg_Iv);
        blockIv = findViewById(R.id.block_Iv);
        sliderSB = findViewById(R.id.slider_SB);
        TextView refreshTv = findViewById(R.id.refresh_Tv);
        TextView closeTv = findViewById(R.id.close_Tv);
        refreshTv.setOnClickListener(v -> loadCaptcha());
        closeTv.setOnClickListener(v -> dismiss());
        sliderSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 拼图块随滑块移动, 最远到背景图右边
                blockIv.setTranslationX(fraction() * (bgIv.getWidth() - blockIv.getWidth()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                checkCaptcha();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so each show gets a new puzzle.
        loadCaptcha();
    }

    private float fraction() {
        // Progress over max gives 0..1; e.g. 50 of 100 gives 0.5.
        return (float) sliderSB.getProgress() / sliderSB.getMax();
    }

    private void loadCaptcha() {
        // Reset before the request so the block returns to the start; disabled so no check can run
        // before a token arrives.
        sliderSB.setProgress(0);
        sliderSB.setEnabled(false);
        ApiTools.getCaptcha(getContext(), CAPTCHA_TYPE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    // On an error code the slider stays disabled until refresh is tapped.
                    if (!"0000".equals(json.optString("repCode"))) {
                        toast(json.optString("repMsg"));
                        return;
                    }
                    JSONObject data = json.getJSONObject("repData");
                    token = data.getString("token");
                    Bitmap bg = ImageUtil.base64ToBitmap(data.getString("originalImageBase64"));
                    Bitmap block = ImageUtil.base64ToBitmap(data.getString("jigsawImageBase64"));
                    bgWidth = bg.getWidth();
                    blockWidth = block.getWidth();
                    bgIv.setImageBitmap(bg);
                    blockIv.setImageBitmap(block);
                    // 拼图块按背景图的显示比例缩放
                    bgIv.post(() -> {
                        // Example: a 310px-wide image shown 620px wide gives scale 2, so the block
                        // is displayed at twice its pixel size.
                        float scale = (float) bgIv.getWidth() / bgWidth;
                        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                                Math.round(blockWidth * scale), Math.round(block.getHeight() * scale));
                        blockIv.setLayoutParams(lp);
                    });
                    sliderSB.setEnabled(true);
                } catch (JSONException e) {
                    toast("验证码加载失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                toast(response.getException().getMessage());
            }
        });
    }

    private void checkCaptcha() {
        sliderSB.setEnabled(false);
        // Example: background 310, block 47, slider at 0.5 gives x = 0.5 * 263 = 131.5; y is
        // always 5.0.
        String pointJson = "{\"x\":" + fraction() * (bgWidth - blockWidth) + ",\"y\":5.0}";
        ApiTools.checkCaptcha(getContext(), CAPTCHA_TYPE, token, pointJson, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    if ("0000".equals(json.optString("repCode"))) {
                        // pointJson is the same string that was sent, so the result matches what
                        // the server checked.
                        onResultsListener.onResultsClick(token + "---" + pointJson);
                        dismiss();
                        return;
                    }
                    toast(json.optString("repMsg"));
                } catch (JSONException e) {
                    toast("验证失败");
                }
                // Both a rejected answer and an unreadable reply end here, loading a new puzzle
                // that re-enables the slider once it arrives.
                loadCaptcha();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                toast(response.getException().getMessage());
                // A network error also starts over with a new puzzle.
                loadCaptcha();
            }
        });
    }

    private void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
