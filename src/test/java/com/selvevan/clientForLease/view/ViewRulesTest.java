package com.selvevan.clientForLease.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.search.HomeSearchAty;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.junit.Test;

/** Rules of the app's own views that jobs rest on (issue 4). */
public class ViewRulesTest extends LeaseTest {

    @Test
    public void aHistoryTagTapSearchesForThatTagOnly() {
        PreferenceUtils.write(app(), "hf_sql", "HOME_SEARCH_HISTORY",
                "{\"historyList\":[{\"name\":\"翠湖\"},{\"name\":\"天鹅湖\"}]}");
        HomeSearchAty aty = launch(HomeSearchAty.class);
        ViewGroup tags = aty.findViewById(R.id.history_TFL);
        tags.getChildAt(0).performClick();
        assertEquals("翠湖", nextStarted().getStringExtra("pathKey"));
        // a single-choice group: the second tap moves the choice instead of adding to it
        tags.getChildAt(1).performClick();
        assertEquals("天鹅湖", nextStarted().getStringExtra("pathKey"));
        assertNull(nextStarted());
    }
}
