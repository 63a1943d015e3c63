package com.selvevan.clientForLease.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.web.WebViewH5Aty;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The base every screen stands on (issue 2): App → BaseAty → real layout → binding → initParams → events. */
public class BaseTest extends LeaseTest {

    @Test
    public void aScreenOpensWithItsLayoutAndBindingAndLeavesTheBusWhenClosed() {
        Intent intent = new Intent(app(), WebViewH5Aty.class);
        intent.putExtra("isWho", "HomeFrg");
        intent.putExtra("title", "停车缴费");
        intent.putExtra("webUrl", server.baseUrl() + "/files/about.html");
        ActivityController<WebViewH5Aty> c = Robolectric.buildActivity(WebViewH5Aty.class, intent).setup();
        WebViewH5Aty aty = c.get();
        assertEquals("停车缴费", text(aty, R.id.title_Tv));
        assertEquals(server.baseUrl() + "/files/about.html", shadowOf((WebView) aty.findViewById(R.id.house_WB)).getLastLoadedUrl());
        assertTrue(EventBus.getDefault().isRegistered(aty));
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(aty));
    }
}
