package com.flask.colorpicker.builder;

import android.content.DialogInterface;

// Stand-in for the colour picker library's OK listener.
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
