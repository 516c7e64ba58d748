/*
 * Shows text passed in the launching intent as a selectable report that scrolls both ways. A
 * string extra is split into lines. The first line is looked up in the shared DebugKeyMap to pick
 * an optional header, and the remaining lines are listed under it. An empty extra shows a fixed
 * decoded message instead.
 */
package com.calvetec.health.pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Map;

import unnamed.TextDecoder;

public class DebugActivity extends Activity {
    /**
     * Built once and shared by all instances; a key that is not in the map gives no header.
     */
    private static final Map<String, String> sectionTitles = new DebugKeyMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        Intent intent = this.getIntent();
        String message =
                intent != null ? intent.getStringExtra(TextDecoder.decode("")) : "";
        // For the extra "K\na\nb" the text is the header mapped to K followed by "a\nb\n"; a
        // one-line extra shows only the header, if there is one.
        if (!message.isEmpty()) {
            String[] lines = message.split("\n");
            // The first line is a key whose mapped header text is shown first.
            String sectionTitle = lines[0];
            String sectionHeader = sectionTitles.containsKey(sectionTitle)
                    ? sectionTitles.get(sectionTitle) : "";
            if (!sectionHeader.isEmpty()) {
                // The header is appended as is, with no line break added after it.
                textBuilder.append(sectionHeader);
            }
            for (int i = 1; i < lines.length; i++) {
                textBuilder.append(lines[i]).append("\n");
            }
        } else {
            textBuilder.append(TextDecoder.decode(""));
        }
        setTitle(getTitle() + TextDecoder.decode(""));
        TextView textView = new TextView(this);
        textView.setText(textBuilder);
        textView.setTextIsSelectable(true);
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);
        ScrollView scrollView = new ScrollView(this);
        // The vertical ScrollView sits inside the HorizontalScrollView, so both long lines and
        // long reports can be scrolled.
        horizontalScrollView.addView(scrollView);
        scrollView.addView(textView);
        setContentView(horizontalScrollView);
    }
}
