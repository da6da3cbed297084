/*
 * Wraps text in a SpannableString whose picking methods fill a list of ranges and whose styling
 * methods attach one new span per range. Each pick clears the earlier ranges, so a style always
 * applies to the latest pick, and several styles can be chained after one pick. drawableIcon
 * ignores the picked ranges and uses its own positions. Every method returns this, so a text is
 * built in one chain and then set on a view.
 */
package com.bm.pollutionmap.util.spannable;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Styled text built in steps: pick parts of the text (first, last or every occurrence of a word,
 * or all of it), then style the picked parts (size, bold, colour, icon, tap).
 */
public class SimpleText extends SpannableString {

    /**
     * The current pick; it is empty after a pick that found nothing, so the styles that follow
     * change nothing.
     */
    private final List<Range> ranges = new ArrayList<>();

    private SimpleText(CharSequence text) {
        // Null text becomes empty, so picks on it find nothing.
        super(text == null ? "" : text);
    }

    public static SimpleText from(CharSequence text) {
        return new SimpleText(text);
    }

    // ---- picking ----

    public SimpleText first(String target) {
        ranges.clear();
        // A null or absent target leaves no range.
        int i = target == null ? -1 : toString().indexOf(target);
        if (i >= 0) {
            ranges.add(new Range(i, i + target.length()));
        }
        return this;
    }

    public SimpleText last(String target) {
        ranges.clear();
        int i = target == null ? -1 : toString().lastIndexOf(target);
        if (i >= 0) {
            ranges.add(new Range(i, i + target.length()));
        }
        return this;
    }

    public SimpleText all(String target) {
        ranges.clear();
        if (target != null && !target.isEmpty()) {
            // The search resumes after each match, so occurrences never overlap: "aa" in "aaa" is
            // picked once, at 0 to 2. The empty-target check matters because a search for "" would
            // find index i again each time and never end.
            for (int i = toString().indexOf(target); i >= 0; i = toString().indexOf(target, i + target.length())) {
                ranges.add(new Range(i, i + target.length()));
            }
        }
        return this;
    }

    public SimpleText all() {
        ranges.clear();
        // Covers the whole text, from 0 to its length.
        ranges.add(new Range(0, length()));
        return this;
    }

    /** Picks every occurrence of a marker, such as the sign of a required field. */
    public SimpleText mark(String marker) {
        return all(marker);
    }

    // ---- styling the picked parts ----

    private SimpleText span(SpanFactory factory) {
        for (Range range : ranges) {
            // The factory makes a fresh span for each range, since setting the same span object
            // again moves it instead of adding a second copy.
            setSpan(factory.create(), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    private interface SpanFactory {
        Object create();
    }

    public SimpleText size(int sp) {
        // The true argument makes AbsoluteSizeSpan read the size in dip units rather than pixels.
        return span(() -> new AbsoluteSizeSpan(sp, true));
    }

    public SimpleText bold() {
        return span(() -> new StyleSpan(Typeface.BOLD));
    }

    public SimpleText color(int color) {
        return span(() -> new ForegroundColorSpan(color));
    }

    public SimpleText textColor(int colorRes) {
        // Resolved through ContextProvider, so no view context is needed.
        return color(ContextCompat.getColor(ContextProvider.context, colorRes));
    }

    public SimpleText textColorRes(int colorRes) {
        return textColor(colorRes);
    }

    /** Colours the picked parts with a colour value (not a resource). */
    public SimpleText textColor2(int color) {
        return color(color);
    }

    /** Puts the drawable in place of the characters from start to end. */
    public SimpleText drawableIcon(int drawableRes, int start, int end) {
        Drawable drawable = ContextCompat.getDrawable(ContextProvider.context, drawableRes);
        if (drawable != null) {
            // Bounds must be set before the ImageSpan can draw the drawable; the intrinsic size
            // keeps its own dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // On screen, the picture replaces the characters from start to end, which must lie
            // within the text.
            setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Makes the picked parts tappable in the view, keeping their colour and no underline. */
    public SimpleText onClick(TextView view, OnTextClickListener listener) {
        for (Range range : ranges) {
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener gets the tapped part's own text, its range and null data.
                    listener.onClicked(subSequence(range.start, range.end), range, null);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    // super is not called, so the default link colour and underline are not
                    // applied and the part keeps its existing colour.
                    paint.setUnderlineText(false);
                }
            }, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the view does not pass taps to ClickableSpan; the caller
        // still has to set the text on the view.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
