/*
 * Loads an image url into an ImageView with Glide, showing the library default drawable while
 * loading and on failure.
 */
package com.library.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.melbelia.springblowing.R;

public class GlideUtil {

    /**
     * An empty or failed url shows the default image.
     */
    public static void loadPicture(String url, ImageView imageView) {
        // Glide.with the view's context ties the request to that context's lifecycle.
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.library_image_default)
                .error(R.drawable.library_image_default)
                .into(imageView);
    }
}
