/*
 * Shows a user's profile screen with a photo, gender image, ID, follow button and three lists.
 * Taps on rows of the picture list and the song list open PersonSpaceActivity. Both lists share
 * one item listener, which passes the list view itself to onClick. The switch there therefore
 * picks its action by the list's id and not by the tapped row.
 */
package com.elvora.maiba.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.utils.MaibaUtil;

public class AttentionHallUserInfoActivity extends Activity implements OnClickListener {

	private ImageView userPhotos;//ImageView of user photos
	private ImageView genderImage;//The gender of the user image
	private TextView userID;//ID number
	private Button isAttentionedBtn;//Follow button
	private ListView userInfoList;//User Signature List
	private ListView userPicListNUm;//User Picture List Quantity
	private ListView userSongsListNum;//User Songs List Songs
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attention_hall_user_info);
		initView();
	}
	
	private void initView() {
		userPhotos = (ImageView) findViewById(R.id.userPhotos);
		genderImage = (ImageView) findViewById(R.id.genderImage);
		userID = (TextView) findViewById(R.id.userID);
		isAttentionedBtn = (Button) findViewById(R.id.isAttentionedBtn);
		userInfoList = (ListView) findViewById(R.id.userInfoList);
		userPicListNUm = (ListView) findViewById(R.id.userPicListNUm);
		userSongsListNum = (ListView) findViewById(R.id.userSongsListNum);
		// A tapped row stands for its list.
		AdapterView.OnItemClickListener rowClick = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> list, View row, int position, long id) {
				onClick(list);
			}
		};
		// userInfoList gets no item listener here, so tapping its rows triggers nothing from this
		// class.
		userPicListNUm.setOnItemClickListener(rowClick);
		userSongsListNum.setOnItemClickListener(rowClick);
	}

	@Override
	public void onClick(View v) {
		// Only the two list ids have cases; any other view's id reaches default and does nothing.
		switch (v.getId()) {
		case R.id.userPicListNUm:
			// Both cases open PersonSpaceActivity with no extras, so the new screen gets no
			// information about which list or row was tapped.
			MaibaUtil.activityForward(this, PersonSpaceActivity.class);
			break;
			
		case R.id.userSongsListNum:
			MaibaUtil.activityForward(this, PersonSpaceActivity.class);
			break;
			
		default:
			break;
		}
	}

}
