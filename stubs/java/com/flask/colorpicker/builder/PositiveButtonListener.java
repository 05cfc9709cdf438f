package com.flask.colorpicker.builder;

import android.content.DialogInterface;

// Stand-in for the colour picker library's OK button: hands the wheel's selected colour on.
public class PositiveButtonListener implements DialogInterface.OnClickListener {
    public ColorPickerDialogBuilder builder;
    public ColorPickerClickListener listener;

    public PositiveButtonListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, builder.colorPickerView.getSelectedColor(), builder.colorPickerView.colors);
    }
}
