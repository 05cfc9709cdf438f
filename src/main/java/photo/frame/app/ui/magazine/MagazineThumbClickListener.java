/*
 * Stores the decoded frame for a magazine position in the activity's static frameBitmap, then
 * opens the gallery picker; onClick does this for the position fixed at construction.
 */
package photo.frame.app.ui.magazine;

import android.graphics.BitmapFactory;
import android.view.View;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Frame.NewYearFramePhotoFrameActivity;

/** Takes the frame at a given adapter position and opens the gallery picker. */
public class MagazineThumbClickListener implements View.OnClickListener {
    public NewYearFramePhotoFrameActivity.MagazineAdapter adapter;
    public int position;

    public MagazineThumbClickListener(NewYearFramePhotoFrameActivity.MagazineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static void pickFrame(NewYearFramePhotoFrameActivity.MagazineAdapter adapter, int position) {
        // The adapter's context must be the frame activity itself.
        NewYearFramePhotoFrameActivity activity = (NewYearFramePhotoFrameActivity) adapter.context;
        // magazineIds maps positions to drawable ids; the editor reads frameBitmap later, which is
        // why the text sticker test sets it before building the editor.
        NewYearFramePhotoFrameActivity.frameBitmap = BitmapFactory.decodeResource(activity.getResources(),
                NewYearFramePhotoFrameActivity.magazineIds[position]);
        activity.pickImageFromGallery();
    }

    public void onClick(View view) {
        pickFrame(adapter, position);
    }
}
