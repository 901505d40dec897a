/*
 * Shows share settings just as DetailInfoListAdapter does, with one string resource per row.
 */
package com.elvora.maiba.adapter;

import android.app.Activity;

import java.util.List;

/**
 * 分享设置列表: one row a label string.
 */
public class ShareSettingAdapter extends DetailInfoListAdapter {

	public ShareSettingAdapter(Activity ac, List<?> data, int[] labels) {
		super(ac, data, labels);
	}

}
