/*
 * Fills a grid with the 26 stickerIds drawables and reuses recycled rows through a holder stored
 * in each row's tag. The click handler reaches NewYearEditPhotoFrameImageActivity's static
 * stickerView and stickerDialog directly, so both must be set before any cell is tapped.
 */
package app.frame.stickers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearEditPhotoFrameImageActivity;
import com.bramerel.editor.happynewyearphotoframe.R;
import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * Grid adapter over the fixed stickerIds table. Each cell shows one drawable, and tapping it
 * builds a DrawableSticker from that drawable, passes it to the edit screen's stickerView and
 * closes the picker.
 */
public class StickerAdapter extends BaseAdapter {
    public Context context;
    /**
     * Each position maps to one entry here. getCount returns the array length, so adding or
     * removing an entry changes the number of cells directly.
     */
    public static Integer[] stickerIds={R.drawable.sticker_1,R.drawable.sticker_20,
            R.drawable.sticker_2,R.drawable.sticker_21,
            R.drawable.sticker_3,R.drawable.sticker_22,
            R.drawable.sticker_4,R.drawable.sticker_23,
            R.drawable.sticker_5,R.drawable.sticker_24,
            R.drawable.sticker_5,R.drawable.sticker_25,
            R.drawable.sticker_6,R.drawable.sticker_7,
            R.drawable.sticker_8,R.drawable.sticker_9,
            R.drawable.sticker_10,R.drawable.sticker_11,
            R.drawable.sticker_12,R.drawable.sticker_13,
            R.drawable.sticker_14,R.drawable.sticker_15,
            R.drawable.sticker_16,R.drawable.sticker_17,
            R.drawable.sticker_18,R.drawable.sticker_19};


    public StickerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return stickerIds.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the drawable id; code that needs the drawable must
        // index stickerIds.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        StickerViewHolder viewHolder = null;

        // A null convertView means a fresh row. The row is inflated, and its ImageView is kept in
        // a holder stored as the tag so later reuses skip findViewById.
        if (convertView == null)
        {
            viewHolder = new StickerViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.happynewyear_photo_frame_sticker_album_row, parent, false);
            viewHolder.image = (ImageView)convertView.findViewById(R.id.galleryImage);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (StickerViewHolder) convertView.getTag();
        }

        // The ImageView's id becomes the position, so a recycled row can no longer be searched by
        // R.id.galleryImage. The holder in the tag is then the only way back to the view.
        viewHolder.image.setId(position);
        viewHolder.image.setBackgroundResource(stickerIds[position]);
        // The new listener captures this call's position and replaces whatever listener the row
        // had from its previous use.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Drawable drawable = context.getResources().getDrawable(stickerIds[position]);

                DrawableSticker sticker=new DrawableSticker(drawable);
                NewYearEditPhotoFrameImageActivity.stickerView.addSticker(sticker);


                // The picker dialog closes only after the sticker has been added to stickerView.
                NewYearEditPhotoFrameImageActivity.stickerDialog.dismiss();

            }
        });

        return convertView;
    }

    public class StickerViewHolder {
        public ImageView image;
    }

}
