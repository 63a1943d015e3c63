/*
 * Phone-number picker list. Each row shows the number string itself, which is also its selection
 * key.
 */
package com.selvevan.clientForLease.adapter;

import java.util.List;

/**
 * 电话弹窗：每行一个号码，按号码选中。
 */
public class CallAdp extends PopSelectAdp<String> {

    public CallAdp(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected String getName(String item) {
        return item;
    }
}
