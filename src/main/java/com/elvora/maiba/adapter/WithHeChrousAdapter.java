/*
 * Binds a list of RecommendChorus records to list rows, one row per record, and reuses inflated
 * rows through a ViewHolder stored in each row's tag. A row's picture comes from the caller's
 * position-keyed bitmap map when that map has an entry for the position. Otherwise the record's
 * userpic is loaded through ImageUtils with ico_paihang as the fallback. The bitmap read happens
 * while holding the map's monitor, so code that writes the map while locking the same object
 * cannot interleave with it.
 */
package com.elvora.maiba.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.model.RecommendChorus;
import com.elvora.maiba.ui.listener.ClickListener;
import com.elvora.maiba.utils.ImageUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

public class WithHeChrousAdapter extends BaseAdapter {

	private List<RecommendChorus> mList;
	private LayoutInflater mInflater;
	private Activity mActivity;
	private File cache;
	private Map<Integer, Bitmap> mMap;
	
	/**
	 * Keeps the caller's list and map by reference, so changes made to them later show up the next
	 * time rows are bound.
	 */
	public WithHeChrousAdapter(Activity ac,List<RecommendChorus> list, File cache, Map<Integer, Bitmap> map){
		mList = list;
		mActivity = ac;
		this.cache = cache;
		mMap = map;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the record; the record is read from mList by
		// that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		
		// The inflater and the six child lookups run only when a new row must be built; recycled
		// rows get their views from the holder in the tag.
		if(convertView == null){
			vh = new ViewHolder();
			
			mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.with_he_chrous_item, null);
			
			vh.chrousImage = (ImageView) convertView.findViewById(R.id.chrousImage);
			vh.username = (TextView) convertView.findViewById(R.id.username);
			vh.songname = (TextView) convertView.findViewById(R.id.songname);
			vh.chrousNumbers = (TextView) convertView.findViewById(R.id.chrousNumbers);
			vh.sig = (TextView) convertView.findViewById(R.id.sig);
			vh.yanchangBtn = (ImageButton) convertView.findViewById(R.id.yanchangBtn);
			
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder) convertView.getTag();
		}
		
		// A bitmap already cached for this position is used directly, and no load starts.
		if(mMap != null && !mMap.isEmpty() && mMap.containsKey(position)){
			synchronized(mMap){
				vh.chrousImage.setImageBitmap(mMap.get(position));
			}
		}else{
			// With an empty userpic no load starts and the default picture is shown.
			if(!"".equals(mList.get(position).getUserpic())){
				try {
					// A rejected load is only printed, and the row keeps whatever image it already
					// shows.
					ImageUtils.setViewImage(vh.chrousImage, mList.get(position).getUserpic() , R.drawable.ico_paihang);
				} catch (RejectedExecutionException e) {
					e.printStackTrace();
				}
			}else{
				vh.chrousImage.setImageResource(R.drawable.ico_paihang);
			}
		}
		
		vh.username.setText(mList.get(position).getNickname());
		vh.songname.setText(mList.get(position).getName());
		// The count is joined directly to the numberChroused text: a count of 12 yields "12"
		// followed straight by that text, with no separator added.
		vh.chrousNumbers.setText(mList.get(position).getChorus_num() + mActivity.getResources().getString(R.string.numberChroused));
		vh.sig.setText(mList.get(position).getSig());
		// A new ClickListener is attached on every bind and replaces the one set when the row was
		// last used.
		vh.yanchangBtn.setOnClickListener(new ClickListener(mActivity));
		return convertView;
	}

	/**
	 * Holds one inflated row's child views; it is saved as the row's tag and read back when the
	 * row is recycled.
	 */
	class ViewHolder{
		ImageView chrousImage;
		TextView username;
		TextView songname;
		TextView chrousNumbers;
		TextView sig;
		ImageButton yanchangBtn;
	}
}
