package author.pelnevan.shark.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

/**
 * 积分商城
 * 
 * The credits shop page (extra url) in WebActivity's layout, with the header painted in the
 * colours of the extras navColor (background) and titleColor (title text), e.g. "#ffffff".
 */
public class CreditActivity extends WebActivity {

	public static final String _navColor = "navColor";
	public static final String _titleColor = "titleColor";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initColors();
	}

	/**
	 * A missing or unreadable colour leaves the layout's own.
	 */
	private void initColors() {
		try {
			String navColor = getIntent().getStringExtra(_navColor);
			if (!TextUtils.isEmpty(navColor))
				((View) text_title.getParent()).setBackgroundColor(Color.parseColor(navColor));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String titleColor = getIntent().getStringExtra(_titleColor);
			if (!TextUtils.isEmpty(titleColor))
				text_title.setTextColor(Color.parseColor(titleColor));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
