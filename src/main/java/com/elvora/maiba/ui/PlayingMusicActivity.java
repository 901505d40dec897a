/*
 * Shows the song named by the "songName" intent extra in the title bar, wires the left title
 * button to a listener given HotSongsRankingActivity, and hides the right title button.
 */
package com.elvora.maiba.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.ui.listener.ClickListener;

public class PlayingMusicActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.playing_music);
		
		initView();
	}

	private void initView() {
		
		String songName = getIntent().getStringExtra("songName");
		
		TextView textView = (TextView)findViewById(R.id.title_txt);
		textView.setText(songName);
		
		findViewById(R.id.title_btn_left).setOnClickListener(new ClickListener(this, HotSongsRankingActivity.class));
		
		Button right = (Button)findViewById(R.id.title_btn_right);
		// INVISIBLE rather than GONE keeps the button's space, so the title bar layout does not
		// shift.
		right.setVisibility(View.INVISIBLE);
	}

	
}
