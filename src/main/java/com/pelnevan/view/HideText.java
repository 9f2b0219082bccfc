/*
 * An EditText that keeps the last text passed to setText, so it can display a masked form while
 * still returning the original. setHide and setHideCardNumber save realText first and restore it
 * afterwards. This is needed because their own setText call records the masked string.
 */
package com.pelnevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnevan.controller.f.t;

public class HideText extends EditText {
	String realText = "";

	public HideText(Context context) {
		super(context);
	}

	public HideText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HideText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 得到真实的数据
	public String getRealText() {
		// An empty realText falls back to the text shown in the field.
		return realText.equals("") ? "" + getText() : realText;
	}

	public void setHide() {
		String rea = realText;
		setText(t.repleceName("" + realText));
		realText = rea;
	}

	public void setHideCardNumber() {
		String rea = realText;
		setText(t.repleceCardNumber("" + realText));
		realText = rea;
	}

	// 重写setText，记录真实文本
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// String concatenation turns a null text into "null".
		realText = "" + text;
		super.setText(text, type);
	}
}
