/*
 * Shows a single centered TextView holding the mask_tip string resource as the entire screen.
 */
package com.nf.ohayoo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.snake.ohahz.R;

/**
 * Covers the game when the SDK could not start, with a tip that the game cannot start.
 */
public class MaskActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setText(R.string.mask_tip);
        setContentView(tip);
    }
}
