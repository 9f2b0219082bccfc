/*
 * Builds a row of dot indicators inside a given LinearLayout, one ImageView per step, and
 * highlights the current step. Each dot's view id is its index, and setFocus uses that id to find
 * it again. The constructor and setLength both clear the layout first, so ids 0 to length-1 stay
 * unique in it and the first dot starts highlighted.
 */
package com.pelnevan.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelnevan.R;

public class PointViewBlack {
	LinearLayout lay;
	int length;
	Context con;

	private float point_width = 10;

	public PointViewBlack(Context con, LinearLayout ll, int length) {
		lay = ll;
		this.length = length;

		lay.removeAllViews();
		this.con = con;

		// The dot size in pixels comes from a dimen resource; the default of 10 only holds until
		// this line.
		point_width = con.getResources().getDimension(
				R.dimen.activity_share_righttextsize);
		for (int i = 0; i < length; i++) {
			ImageView im = new ImageView(con);
			im.setId(i);
			im.setImageResource(R.drawable.point_c);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					(int) point_width, (int) point_width);
			lp.setMargins(6, 0, 0, 0);
			im.setLayoutParams(lp);
			ll.addView(im);
		}
		setFocus(0);
	}

	public void setFocus(int step) {
		// A step at or past length is ignored and the old highlight stays, e.g. with length 3,
		// setFocus(3) changes nothing. Otherwise every dot is reset to point_c and only the dot at
		// step gets point_c_sharp.
		if (step < length) {
			for (int i = 0; i < length; i++) {
				ImageView im = (ImageView) lay.findViewById(i);
				im.setImageResource(R.drawable.point_c);
				if (i == step) {
					im.setImageResource(R.drawable.point_c_sharp);
				}
			}
		}
	}

	public void setLength(int length) {
		this.length = length;
		lay.removeAllViews();
		for (int i = 0; i < length; i++) {
			ImageView im = new ImageView(con);
			im.setId(i);
			// New dots start with the point drawable, but setFocus(0) below repaints them all as
			// point_c or point_c_sharp whenever length is above 0.
			im.setImageResource(R.drawable.point);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					(int) point_width, (int) point_width);
			lp.setMargins(6, 0, 0, 0);
			im.setLayoutParams(lp);
			lay.addView(im);
		}
		setFocus(0);
	}

	public void setVisible(boolean isshow) {
		if (isshow) {
			lay.setVisibility(View.VISIBLE);
		} else {
			lay.setVisibility(View.GONE);
		}
	}
}
