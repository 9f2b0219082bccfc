/*
 * A TextView that, after each draw, checks whether its text is wider than the space inside the
 * padding and, if so, shrinks the text size in proportion. It only shrinks; it never enlarges the
 * text again.
 */
package author.pelnevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoResizeTextView extends TextView {
    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void scaleText(int width) {
        // Turns off ellipsizing so the full text is shown at the smaller size instead of being cut
        // short.
        setEllipsize(null);
        final String text = getText().toString();
        float tempTextSize = getPaint().measureText(text);

        if (tempTextSize <= width || tempTextSize == 0)
            return;

        // Scales the size by the ratio of available width to measured width. For example, text
        // measuring 300 px in 200 px of space at size 30 gives 200 / 300 × 30 = 20 px.
        float textSize = width / tempTextSize * getTextSize();
        if (textSize != 0)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The available width is the canvas width minus the left and right padding.
        scaleText(canvas.getWidth() - getPaddingRight() - getPaddingLeft());
    }
}
