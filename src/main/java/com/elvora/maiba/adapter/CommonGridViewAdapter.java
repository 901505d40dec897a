/*
 * Reuses BaseListAdapter unchanged for grid cells, so each cell inflates hall_item and gets its
 * picture by position in the same way.
 */
package com.elvora.maiba.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.elvora.maiba.model.HallData;

import java.util.List;
import java.util.Map;

/**
 * One grid cell a hall entry, as BaseListAdapter shows it.
 */
public class CommonGridViewAdapter extends BaseListAdapter {

	public CommonGridViewAdapter(Activity ac, List<HallData> list, Map<Integer, Bitmap> map) {
		super(ac, list, map);
	}

}
