/*
 * Shows font preview images in a RecyclerView and lets a tap choose the matching font.
 * fontPreviews and fontNames are parallel arrays indexed by adapter position. The row count and
 * each bound image come from fontPreviews, while FontClickListener reads fontNames at the same
 * position. Both arrays must therefore keep the same order and length, which is nine entries each.
 * The chosen Typeface is kept in the static selectedTypeface, which any code can read.
 */
package app.frame.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.editor.happynewyearphotoframe.R;

public class FontAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Asset file names that FontClickListener passes to Typeface.createFromAsset. Entry i must
     * describe the same font as fontPreviews[i].
     */
    public static String[] fontNames = {
            "advent_psyc.ttf",
            "alpha_echo.ttf",
            "blessed_day.otf",
            "faster_one.ttf",
            "gears_of_peace.ttf",
            "lie_to_me.ttf",
            "night_sky.ttf",
            "quesat_black.otf",
            "sofia.ttf"
    };

    /**
     * Stays null until the first preview is tapped, then holds the most recently chosen typeface.
     */
    public static Typeface selectedTypeface = null;

    public static int[] fontPreviews = {
            R.drawable.advent_psyc,
            R.drawable.alpha_echo,
            R.drawable.blessed_day,
            R.drawable.faster_one,
            R.drawable.gears_of_peace,
            R.drawable.lie_to_me,
            R.drawable.night_sky,
            R.drawable.quesat_black,
            R.drawable.sofia
    };

    public FontAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.happynewyear_photo_frame_single_album_row, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        fontViewHolder.image.setBackgroundResource(fontPreviews[position]);

        // Each bind attaches a new listener, so a recycled holder always reports the position it
        // was last bound to.
        fontViewHolder.image.setOnClickListener(new FontClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return fontPreviews.length;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.galleryImage);

        }
    }
}
