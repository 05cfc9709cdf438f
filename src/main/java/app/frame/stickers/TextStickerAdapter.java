/*
 * Works the same way as the sticker grid, but over the 26 textIds drawables and with the same row
 * layout. A tap turns the cell's drawable into a DrawableSticker and adds it to
 * NewYearEditPhotoFrameImageActivity.stickerView. It then dismisses the static stickerDialog, so
 * both must be set before any tap.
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

public class TextStickerAdapter extends BaseAdapter {
    public Context context;
    public static Integer[] textIds={R.drawable.text_1,R.drawable.text_2,
            R.drawable.text_3,R.drawable.text_4,
            R.drawable.text_5,R.drawable.text_6,
            R.drawable.text_7,R.drawable.text_8,
            R.drawable.text_8,R.drawable.text_9,
            R.drawable.text_10,R.drawable.text_11,
            R.drawable.text_12,R.drawable.text_13,
            R.drawable.text_14,R.drawable.text_15,
            R.drawable.text_16,R.drawable.text_17,
            R.drawable.text_18,R.drawable.text_19,
            R.drawable.text_20,R.drawable.text_21,
            R.drawable.text_22,R.drawable.text_23,
            R.drawable.text_24,R.drawable.text_25};


    public TextStickerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return textIds.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself; the drawable for that cell is textIds[i].
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TextViewHolder viewHolder = null;

        // With no recycled row, a new one is inflated and its ImageView is kept in a holder stored
        // as the tag. Reused rows get the view back from that tag.
        if (convertView == null)
        {
            viewHolder = new TextViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.happynewyear_photo_frame_sticker_album_row, parent, false);
            viewHolder.image = (ImageView)convertView.findViewById(R.id.galleryImage);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (TextViewHolder) convertView.getTag();
        }

        // After this id change, R.id.galleryImage no longer finds the view, so the tagged holder
        // is the only route back to it.
        viewHolder.image.setId(position);
        viewHolder.image.setBackgroundResource(textIds[position]);
        // The listener captures this bind's position and replaces the one left by the row's
        // previous use.
        viewHolder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Drawable drawable = context.getResources().getDrawable(textIds[position]);

                DrawableSticker sticker=new DrawableSticker(drawable);
                NewYearEditPhotoFrameImageActivity.stickerView.addSticker(sticker);


                NewYearEditPhotoFrameImageActivity.stickerDialog.dismiss();

            }
        });

        return convertView;
    }

    public class TextViewHolder {
        public ImageView image;
    }

}
