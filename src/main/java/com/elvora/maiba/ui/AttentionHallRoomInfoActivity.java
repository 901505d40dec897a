/*
 * Shows the details of a followed room: its picture, song-list name and description come from the
 * launching intent's extras. The picture bitmap is obtained synchronously inside initView, so it
 * is fetched during onCreate before the screen is drawn. Tapping the follow button only changes
 * its label.
 */
package com.elvora.maiba.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.utils.NetUtil;

public class AttentionHallRoomInfoActivity extends Activity implements OnClickListener {

	private ImageView roomImage;//Room photos
	private TextView haveAttentionedTV;//Followed status text
	private TextView hotSongListText;//songlist name
	private TextView roomDescription;//Room Description
	private Button haveAttentionedBtn;//Follow button
	private Button viewRecommandRoomBtn;//View recommended room button
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attention_hall_room_info);
		initView();
	}
	
	private void initView() {
		roomImage = (ImageView) findViewById(R.id.roomImage);
		hotSongListText = (TextView) findViewById(R.id.hotSongListText);
		haveAttentionedTV = (TextView) findViewById(R.id.haveAttentionedTV);
		roomDescription = (TextView) findViewById(R.id.roomDescription);
		haveAttentionedBtn = (Button) findViewById(R.id.haveAttentionedBtn);
		viewRecommandRoomBtn = (Button) findViewById(R.id.viewRecommandRoomBtn);
		haveAttentionedBtn.setOnClickListener(this);
		
		// getExtras returns null when the intent carries no extras, and the reads below would then
		// throw, so this screen must be started with them.
		Bundle b = getIntent().getExtras();
		String pic = b.getString("pic");
		String description = b.getString("description");
		String name = b.getString("name");
		b.getString("nickname");
		b.getString("user_num");
		
		roomImage.setImageBitmap(NetUtil.getBitmapFromServer(pic));
		// The status text is a fixed literal and is not taken from the extras.
		haveAttentionedTV.setText("已关注");
		hotSongListText.setText(name);
		roomDescription.setText(description);
		 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.haveAttentionedBtn:
			// Each tap sets the label to notAttention, so a second tap leaves the same text.
			haveAttentionedBtn.setText(R.string.notAttention);
			break;

		default:
			break;
		}
	}

}
