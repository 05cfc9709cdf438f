/*
 * Shows the photo to crop, taken from the activity's image_Uri extra or else from the editor's
 * last pick, and passes it to the host activity's loadImageAndOpenEditor when confirm is tapped.
 * With neither source, the activity finishes before anything loads.
 */
package photo.frame.app.ui.crop;

import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Crop.NewYearBasicImagePhotoFrameActivity;
import com.bramerel.editor.happynewyearphotoframe.HappyNewYear_Photo_Frame_Splesh.NewYearEditPhotoFrameImageActivity;
import com.bramerel.editor.happynewyearphotoframe.R;

import java.io.IOException;

/** Crop screen body: shows the picked photo and a confirm button that opens the editor. */
public class BasicImageFragment extends Fragment {
    public Uri uri;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.happynewyear_photo_frame_basic_fragment, container, false);
        String extra = getActivity().getIntent().getStringExtra("image_Uri");
        // The extra wins over the editor's static field when both are set.
        uri = extra != null ? Uri.parse(extra) : NewYearEditPhotoFrameImageActivity.selectedImageUri;
        if (uri == null) {
            // The editor's pick is lost when the process was restarted: nothing to crop.
            getActivity().finish();
            return view;
        }
        // The full-size bitmap is decoded here on the main thread; an IOException leaves the image
        // empty, but confirm still sends the URI.
        try {
            ((ImageView) view.findViewById(R.id.photo)).setImageBitmap(
                    MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            // The cast means this fragment works only inside NewYearBasicImagePhotoFrameActivity.
            public void onClick(View v) {
                ((NewYearBasicImagePhotoFrameActivity) getActivity()).loadImageAndOpenEditor(uri);
            }
        });
        return view;
    }
}
