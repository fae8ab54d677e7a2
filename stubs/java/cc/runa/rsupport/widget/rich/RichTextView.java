/*
 * Stand-in for cc.runa.rsupport's rich text view: loadOrigin sets the text, setForeground colours
 * a range of it; both return the view so that calls chain.
 */
package cc.runa.rsupport.widget.rich;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RichTextView extends AppCompatTextView {

    private SpannableStringBuilder origin = new SpannableStringBuilder();

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView loadOrigin(CharSequence text) {
        origin = new SpannableStringBuilder(text);
        setText(origin);
        return this;
    }

    /** Colours the characters from start (inclusive) to end (exclusive) of the loaded text. */
    public RichTextView setForeground(int start, int end, int color) {
        origin.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(origin);
        return this;
    }
}
