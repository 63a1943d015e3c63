package com.selvevan.clientForLease;

import static org.junit.Assert.assertNotNull;

import com.selvevan.clientForLease.activity.StartAty;

import org.junit.Test;

public class SmokeTest extends LeaseTest {
    @Test
    public void startOpens() {
        StartAty aty = launch(StartAty.class);
        assertNotNull(aty);
        System.out.println(texts(aty.getWindow().getDecorView()));
    }
}
