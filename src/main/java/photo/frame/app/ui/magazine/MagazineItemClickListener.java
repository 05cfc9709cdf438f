/*
 * Finds the clicked item's position in its parent RecyclerView and hands it to
 * MagazineThumbClickListener.pickFrame.
 */
package photo.frame.app.ui.magazine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Frame.NewYearFramePhotoFrameActivity;

/** Takes the frame of the clicked pager item and opens the gallery picker. */
public class MagazineItemClickListener implements View.OnClickListener {
    public NewYearFramePhotoFrameActivity.MagazineAdapter adapter;

    public MagazineItemClickListener(NewYearFramePhotoFrameActivity.MagazineAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        // The position is read when the click happens, so it stays right after items move; the
        // view's parent must be the RecyclerView.
        int position = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
        MagazineThumbClickListener.pickFrame(adapter, position);
    }
}
