package com.frame.editor.core.data;

/**
 * Path of the last saved picture, set by the editor's save and by My Creations, read by the save
 * screen when no picture is in memory.
 */
public class TempImageHolder {
    public static String imagePath;
}
