package com.flask.colorpicker;

// Stand-in for the colour picker library's colour-change listener.
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
