// Stand-in for the photo preview library: start() opens a plain full-screen dialog showing the photo.
package lib.photo.preview;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one photo full screen, loaded with Glide from the setPhotos entry at setCurrentIndex;
 * setShowDelete and setPreviewPosition ignore their arguments.
 */
public class PhotoPreviewBuilder {
    private Context context;
    private List<String> photos = new ArrayList<>();
    private int currentIndex;

    public static PhotoPreviewBuilder create() {
        return new PhotoPreviewBuilder();
    }

    public PhotoPreviewBuilder from(Context context) {
        this.context = context;
        return this;
    }

    public PhotoPreviewBuilder setCurrentIndex(int index) {
        currentIndex = index;
        return this;
    }

    public PhotoPreviewBuilder setPhotos(List<String> photos) {
        this.photos = photos;
        return this;
    }

    public PhotoPreviewBuilder setShowDelete(boolean showDelete) {
        return this;
    }

    public PhotoPreviewBuilder setPreviewPosition(int position) {
        return this;
    }

    /** Shows the photo at the current index; a tap closes it. */
    public Dialog start() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setContentDescription(photos.get(currentIndex));
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        Glide.with(context).load(photos.get(currentIndex)).into(image);
        dialog.show();
        return dialog;
    }
}
