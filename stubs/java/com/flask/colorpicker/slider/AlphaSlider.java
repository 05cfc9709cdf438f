package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

// Stand-in for the colour picker library's alpha slider: a bar from clear to the opaque colour.
public class AlphaSlider extends LightnessSlider {
    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    public float valueOf(int c) {
        return Color.alpha(c) / 255f;
    }

    @Override
    public int endColor(int c, boolean right) {
        return (c & 0xFFFFFF) | (right ? 0xFF000000 : 0);
    }

    @Override
    public void onValueChanged(float value) {
        colorPicker.setAlphaValue(value);
    }
}
