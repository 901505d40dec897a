/*
 * Fills a list or grid with hall entries and draws each row from the entry at the same position.
 * Each call reuses convertView when it is given and sets both the picture and the name again,
 * because a reused row still holds the previous entry. When the map has no bitmap for the
 * position, ImageUtils shows ico_paihang at once and fetches the entry's pic url on a pool thread.
 */
package com.elvora.maiba.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.model.HallData;
import com.elvora.maiba.utils.ImageUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

/**
 * One row a hall entry: its picture, from the map when it holds the position, and its name.
 */
public class BaseListAdapter extends BaseAdapter {

	private Activity mActivity;
	private List<HallData> mList;
	/**
	 * Keys are row positions, not entry ids, so if the list is reordered or shortened the map must
	 * be rebuilt to match.
	 */
	private Map<Integer, Bitmap> mMap;

	public BaseListAdapter(Activity ac, List<HallData> list, Map<Integer, Bitmap> map) {
		mActivity = ac;
		mList = list;
		mMap = map;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mActivity.getLayoutInflater().inflate(R.layout.hall_item, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.hallItemImage);
		// A null map is allowed and means that every picture is fetched.
		if (mMap != null && mMap.containsKey(position)) {
			image.setImageBitmap(mMap.get(position));
		} else {
			try {
				ImageUtils.setViewImage(image, mList.get(position).getPic(), R.drawable.ico_paihang);
			} catch (RejectedExecutionException e) {
				e.printStackTrace();
			}
		}
		((TextView) convertView.findViewById(R.id.hallItemName)).setText(mList.get(position).getName());
		return convertView;
	}

}
