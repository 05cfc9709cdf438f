/*
 * Lists the .jpg files in a fixed folder under the shared Pictures directory once in onCreate,
 * sorts them, and shows them through CreationAdapter as a grid of downsampled thumbnails. Tapping
 * a cell clears the editor's in-memory picture, puts the file's path in TempImageHolder and opens
 * the save screen, which then reads that path; Back just finishes.
 */
package com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Creation;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearEditPhotoFrameImageActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearSavePhotoFrameImageActivity;
import com.bramerel.editor.happynewyearphotoframe.R;
import com.frame.editor.core.data.TempImageHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** My Creations: the editor's saved JPEGs in a grid; a tap opens one in the save screen. */
public class NewYearCreationPhotoFrameActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate and indexed by grid position, so cells and taps share the same
     * order.
     */
    public ArrayList<File> files = new ArrayList<File>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happynewyear_photo_frame_creation);

        File myDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/Magazine Photo HappyNewYear_Photo_Frame_Frame");
        // listFiles returns null when the folder is missing or unreadable; the grid then stays
        // empty.
        File[] list = myDir.listFiles();
        if (list != null) {
            for (File f : list) {
                // The match is case-sensitive, so a name ending in .JPG is left out.
                if (f.getName().endsWith(".jpg")) {
                    files.add(f);
                }
            }
        }
        // File ordering compares the path strings, and since all the files share one folder this
        // sorts them by file name.
        Collections.sort(files);

        GridView grid = (GridView) findViewById(R.id.creationGrid);
        grid.setAdapter(new CreationAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The save screen shows a picture still in memory first, so drop it.
                NewYearEditPhotoFrameImageActivity.savedBitmap = null;
                // Set before startActivity so the save screen finds the path when it starts.
                TempImageHolder.imagePath = files.get(position).getPath();
                startActivity(new Intent(NewYearCreationPhotoFrameActivity.this,
                        NewYearSavePhotoFrameImageActivity.class));
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public class CreationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int i) {
            return files.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = (ImageView) convertView;
            if (cell == null) {
                cell = new ImageView(NewYearCreationPhotoFrameActivity.this);
                // Every cell is 300 pixels tall and as wide as its column.
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Thumbnails only: a quarter of the saved size in each direction.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A 2000x1600 picture decodes to 500x400, a sixteenth of the pixels. The file is
            // decoded again each time a cell is bound, recycled cells included.
            options.inSampleSize = 4;
            cell.setImageBitmap(BitmapFactory.decodeFile(files.get(position).getPath(), options));
            return cell;
        }
    }
}
