/*
 * Lists string resources as rows of android's simple_list_item_1, one row for each id in labels,
 * so the count follows labels alone. getItem resolves the id to its text, and BackendJobsTest
 * reads that text back with getItemAtPosition.
 */
package com.elvora.maiba.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row a label string.
 */
public class DetailInfoListAdapter extends BaseAdapter {

	private Activity mActivity;
	private int[] mLabels;

	public DetailInfoListAdapter(Activity ac, List<?> data, int[] labels) {
		mActivity = ac;
		mLabels = labels;
	}

	@Override
	public int getCount() {
		return mLabels.length;
	}

	@Override
	public Object getItem(int position) {
		return mActivity.getString(mLabels[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mActivity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(mLabels[position]);
		return convertView;
	}

}
