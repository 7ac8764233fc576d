/*
 * Supplies the pages of a ConvenientBanner: createView inflates one page and keeps its ImageView,
 * and UpdateUI later fills that same view for the page's data. A String is loaded as an image
 * address and an Integer as a drawable resource; any other type leaves the view as it was.
 */
package com.tm.huashu18.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.tm.huashu18.R;
import com.tm.huashu18.tools.ImageLoadUtil;

public class ImagesHolderView implements Holder< Object> {
    /**
     * Set in createView and read by UpdateUI, so createView must run first for each holder.
     */
    private ImageView imageView;


    @Override
    public View createView(Context context) {
        View view =LayoutInflater.from(context).inflate(R.layout.item_image_show, null);
        imageView = view.findViewById(R.id.image);
        // The page shows white until UpdateUI supplies an image.
        imageView.setImageResource(R.color.white);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position,  Object data) {


        if(data instanceof String)
            ImageLoadUtil.loadImage(imageView,(String) data,0,-1,-1);

        if(data instanceof Integer)
            imageView.setImageResource((Integer) data);

    }


}
