/*
 * Turns a decoded SVG into a PictureDrawable by recording it into a Picture whose pixel size comes
 * from the root element's width, height and view box, with lengths resolved at 96 dpi and rounded
 * up. A percent or missing side is derived from the view box aspect ratio where possible, and when
 * no size can be worked out a 512 by 512 picture is recorded.
 */
package ch.valneza.unity.disco.base.misc.glide.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Nullable
    @Override
    public Resource<PictureDrawable> transcode(
            @NonNull Resource<SVG> toTranscode,
            @NonNull Options options)
    {
        SVG svg = toTranscode.get();
        SVG.Svg rootElement = svg.rootElement;
        SVG.Box viewBox = rootElement.viewBox;
        SVG.Length width = rootElement.width;
        SVG.Length height = rootElement.height;
        Picture picture;
        // Both sides are absolute lengths here; for example a width of 23.2 and a height of 24
        // record a 24 by 24 picture after Math.ceil.
        if(
                width != null &&
                width.unit != SVG.Unit.percent &&
                height != null &&
                height.unit != SVG.Unit.percent
        ){
            float w = width.floatValue(96);
            float h = svg.rootElement.height.floatValue(96);
            picture = svg.renderToPicture(
                    (int) Math.ceil(w),
                    (int) Math.ceil(h)
            );
        }
        else if(width != null && viewBox != null){
            // keep the view box aspect ratio for the missing height
            float h = width.floatValue(96)*viewBox.height/viewBox.width;
            picture = svg.renderToPicture(
                    (int) Math.ceil(width.floatValue(96)),
                    (int) Math.ceil(h)
            );
        }else if(height != null && viewBox != null){
            // keep the view box aspect ratio for the missing width
            float w = height.floatValue(96)*viewBox.width/viewBox.height;
            picture = svg.renderToPicture(
                    (int) Math.ceil(w),
                    (int) Math.ceil(height.floatValue(96))
            );
        }else{
            // No usable side and view box pair, for example percent sizes with no view box, so a
            // fixed 512 by 512 canvas is used.
            picture = svg.renderToPicture(512,512);
        }
        PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResource<>(drawable);
    }
}
