package com.elvora.maiba.ui;

import android.app.Activity;

/**
 * Opened from the screens here; its own screen is not part of this code.
 */
public class HotSongsRankingActivity extends Activity {
}
