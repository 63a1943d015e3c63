/*
 * Runs the first-run path once in a fixed 360×760 dp window with native graphics, so views really
 * draw. It then steps through consent, the home data, each tab, the login gate and the logged-in
 * my tab. Each step waits for its request or data before screen() saves a PNG and returns the
 * drawn texts, which are also asserted on. File names are numbered by the shot counter, so the
 * files sort in the order the screens were visited.
 */
package com.selvevan.clientForLease.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.HomeAty;
import com.selvevan.clientForLease.activity.StartAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): the program runs in its host with the backend stand-in — first-run consent, then HomeAty and
 * each tab in turn; a screenshot of each screen goes to target/screens/ and its texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartTest extends LeaseTest {

    /**
     * Incremented before use, so the first file is "1-consent.png". JUnit makes a new instance for
     * each test, so the count starts again in every test.
     */
    private int shot;

    @Test
    public void startShowsConsentThenHomeWithTheStandInsData() throws Exception {
        StartAty start = launch(StartAty.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue("consent shown on first run", consent != null && consent.isShowing());
        screen("consent", consent.getWindow().getDecorView());
        consent.findViewById(R.id.agree_STV).performClick();
        // Agreeing stores "1" as the consent flag, which is the value ShellTest writes to skip the
        // dialog.
        assertEquals("1", PreferenceUtils.getIsAgree(app()));
        request("/APK/appVersion.json");
        // StartAty finishes after it starts HomeAty, so its finishing marks the hand-over.
        waitFor("HomeAty to be started", start::isFinishing);

        HomeAty home = (HomeAty) follow();
        RecyclerView recommend = home.findViewById(R.id.recommend_Rv);
        // The recommended list must hold exactly the three houses in the server reply.
        waitFor("recommended houses", () -> recommend.getAdapter() != null && recommend.getAdapter().getItemCount() == 3);
        waitFor("rental centres and news", () -> texts(home.getWindow().getDecorView()).contains("政务区租赁中心"));
        // The banner's first child holds the pages, and the first page is an ImageView.
        ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.adViewBanner)).getChildAt(0);
        // A non-null drawable means the first banner picture has been set, so the screenshot is
        // not blank.
        waitFor("banner pictures", () -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        String home1 = screen("home", home.getWindow().getDecorView());
        assertTrue(home1, home1.contains("翡翠湖小区"));

        click(home, R.id.service_RB);
        screen("service", home.getWindow().getDecorView());
        click(home, R.id.entrust_RB);
        request("/entry/appforeign/hims/getEntrustPictureUrl");
        screen("entrust", home.getWindow().getDecorView());

        click(home, R.id.my_RB);
        Activity login = follow();
        // Logged out, the my tab opens the login screen, which is captured before logging in.
        assertTrue(login instanceof LoginAty);
        screen("login", login.getWindow().getDecorView());

        login();
        click(home, R.id.my_RB);
        request("/entry/newInterface/findNewInterfaceVo");
        waitFor("my houses", () -> texts(home.getWindow().getDecorView()).contains("翡翠湖小区 3栋1单元602"));
        screen("my", home.getWindow().getDecorView());
    }

    private String screen(String name, View root) throws Exception {
        idle();
        // createBitmap rejects a zero width or height, so an unmeasured root still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in.
        File out = new File("target/screens/" + (++shot) + "-" + name + ".png");
        // mkdirs returns false when the folder already exists, and that result is ignored.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        String texts = texts(root);
        // Printed so each screen's texts show in the test output next to its file path.
        System.out.println("[screen " + name + "] " + out + "\n  " + texts);
        return texts;
    }
}
