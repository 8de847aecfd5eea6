/*
 * Glide request listener for PictureDrawable loads that puts the target ImageView on a software
 * layer once the drawable is ready and removes the layer when the load fails. Both callbacks
 * return false, so Glide still does its usual work of showing the result or the error.
 */
package ch.valneza.unity.disco.base.misc.glide.svg;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable>{
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,
            @NonNull Target<PictureDrawable> target, boolean isFirstResource) {
        // The target is cast to ImageViewTarget and its view is taken as the ImageView; any other
        // target type throws ClassCastException.
        ImageView view = (ImageView) ((ImageViewTarget<?>) target).getView();
        view.setLayerType(ImageView.LAYER_TYPE_NONE,null);
        // Returning false lets Glide go on with its own failure handling, such as showing an error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(
            @NonNull PictureDrawable resource,
            @NonNull Object model,
            Target<PictureDrawable> target,
            @NonNull DataSource dataSource,
            boolean isFirstResource)
    {
        ImageView view = (ImageView) ((ImageViewTarget<?>) target).getView();
        view.setLayerType(ImageView.LAYER_TYPE_SOFTWARE,null);
        // Returning false leaves it to Glide to set the drawable on the target.
        return false;
    }
}
