/*
 * Plays a guide video over the whole screen and then opens MainActivity, either when playback ends
 * or when the intoMian button is tapped. show() inflates the layout once and keeps it. Each call
 * looks up the VideoView again, attaches both listeners to Click() and starts playback. It then
 * sets isShow so that RestPlay() may restart the video. Click() clears videoView, starts
 * MainActivity and finishes the host activity, ignoring any exception.
 */
package com.pelnevan.view;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.pelnevan.shark.R;
import com.pelnevan.shark.activity.MainActivity;

/*
 * 引导页播放视频类
 */
public class GuideViewMovieView extends GuideViewBase {
	VideoView videoView = null;
	/**
	 * Becomes true only at the end of show(), after videoView has been found, so RestPlay() does
	 * nothing before the first show().
	 */
	boolean isShow = false;
	View movie = null;

	public GuideViewMovieView(Activity con, LinearLayout view) {
		super(con, view);
	}

	// 进入主界面并关闭引导页
	final void Click() {
		try {
			videoView = null;
			con.startActivity(new Intent(con, MainActivity.class));
			con.finish();
		} catch (Exception e) {
		}
	}

	// 已显示时重新开始播放
	public void RestPlay() {
		if (isShow) {
			videoView.start();
		}
	}

	@Override
	protected View show() {
		// Inflated only on the first call, so later calls return the same view with its listeners
		// set again.
		if (movie == null) {
			movie = LayoutInflater.from(con).inflate(R.layout.guidemovie_view,
					null);
		}
		videoView = (VideoView) movie.findViewById(R.id.guide_movie);
		RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Anchoring all four parent edges together with MATCH_PARENT stretches the video over the
		// whole RelativeLayout.
		lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lay.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lay.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		videoView.setLayoutParams(lay);

		// Reaching the end of the video takes the same exit path as the button.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				Click();
			}
		});
		videoView.requestFocus();
		videoView.start();
		Button intoMian = (Button) movie.findViewById(R.id.intoMian);
		intoMian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Click();
			}
		});
		isShow = true;
		return movie;
	}

}
