/*
 * An EditText that shows a masked version of its text, made by TextFormatter, while keeping the
 * unmasked text in realText for getRealText.
 */
package author.pelnevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import author.pelnevan.controller.util.TextFormatter;

public class HideText extends EditText {
    /**
     * Every setText call overwrites this, the masked text included, so the masking setters put the
     * unmasked value back afterwards.
     */
    String realText = "";


    public HideText(Context context) {
        super(context);
    }

    public HideText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getRealText(){
        // Falls back to the text on screen when nothing has been stored.
        return realText.equals("") ? getText() + "" : realText;
    }

    public void setHide(){
        String realText = getRealText();
        Log.i("ds", "hide:"+realText);
        setText(TextFormatter.repleceName("" + realText));
        // Must follow setText, which has just replaced realText with the masked string.
        this.realText = realText;
    }

    public void setHideCardNumber(){
        String realText = getRealText();
        setText(TextFormatter.repleceCardNumber("" + realText));
        this.realText = realText;
    }
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Records the text exactly as given, whether it is masked or not.
        realText = "" + text;
        super.setText(text, type);
    }

}
