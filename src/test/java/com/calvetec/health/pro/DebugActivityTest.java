/*
 * Launches DebugActivity in Robolectric with a message in its intent and checks the TextView it
 * shows; show() does the launch and walks the fixed view nesting down to that TextView.
 */
package com.calvetec.health.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TextDecoder;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    private static TextView show(String message) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class)
                .putExtra(TextDecoder.decode(""), message);
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the content's first child is a HorizontalScrollView whose first child is a
        // ScrollView holding the TextView; any other nesting fails here with a ClassCastException.
        ScrollView scroll = (ScrollView) ((HorizontalScrollView) content.getChildAt(0)).getChildAt(0);
        return (TextView) scroll.getChildAt(0);
    }

    @Test
    public void showsTheLinesAfterTheFirstAsSelectableText() {
        TextView text = show("unknown key\nfirst line\nsecond line");
        // The first line of the message is dropped and every remaining line is followed by a
        // newline, the last one included.
        assertEquals("first line\nsecond line\n", text.getText().toString());
        assertTrue(text.isTextSelectable());
        assertEquals(TextDecoder.decode(""), show("").getText().toString());
    }
}
