/*
 * Shows an image loaded through Picasso from a web URL, a local file path or a resource id,
 * optionally with rounded corners and with a height kept in proportion to the width. Corner radii
 * come from XML attributes or setRadius and are kept in two forms: an eight-float array that
 * onDraw uses to clip the canvas, and per-corner fields that are rebuilt into a crop
 * transformation for each request. loadImage records the source and clears the load flag.
 * downloadImage then runs at once and again from every onLayout, and starts at most one request
 * per loadImage call, once the view has a size or needs no clipping.
 */
package com.tm.huashu18.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;
import com.tm.huashu18.R;
import com.tm.huashu18.tools.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class RoundImageView extends AppCompatImageView {

    private int radius;
    private int top_left_radius;
    private int top_right_radius;
    private int bottom_left_radius;
    private int bottom_right_radius;
    /**
     * Corner radii in the order Path.addRoundRect expects, in pixels: an x and a y value for
     * top-left, then top-right, bottom-right and bottom-left.
     */
    private float[] rids;

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView,defStyleAttr,0);
        // A nonzero radius attribute overrides the four per-corner attributes, as the branch below
        // shows.
        radius = a.getDimensionPixelSize(R.styleable.RoundImageView_radius,0);

        top_left_radius = a.getDimensionPixelSize(R.styleable.RoundImageView_top_left_radius,0);
        top_right_radius = a.getDimensionPixelSize(R.styleable.RoundImageView_top_right_radius,0);

        bottom_left_radius = a.getDimensionPixelSize(R.styleable.RoundImageView_bottom_left_radius,0);
        bottom_right_radius = a.getDimensionPixelSize(R.styleable.RoundImageView_bottom_right_radius,0);

        // Zero for either proportion, the default, leaves onMeasure with the normal size.
        heightProportion = a.getInteger(R.styleable.RoundImageView_height_proportion,0);
        widthProportion = a.getInteger(R.styleable.RoundImageView_width_proportion,0);

        // Clipping is switched on only if some corner radius is positive; with all of them zero
        // the image is drawn unclipped and loaded without the crop transformation.
        if( radius == 0){
            rids = new float[]{top_left_radius,top_left_radius,top_right_radius,top_right_radius,bottom_right_radius,bottom_right_radius,bottom_left_radius,bottom_left_radius};
            if( top_left_radius > 0 )
                needClip = true;
            if( top_right_radius > 0 )
                needClip = true;
            if( bottom_left_radius > 0 )
                needClip = true;
            if( bottom_right_radius > 0 )
                needClip = true;
        }else{
            needClip = true;
            rids = new float[]{radius,radius,radius,radius,radius,radius,radius,radius};
        }

        a.recycle();


    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Set once a request has started, or once a default has been shown for an empty path, so later
     * onLayout passes do not load the same source again; loadImage clears it.
     */
    private boolean load = false;

    /**
     * The current source: a String starting with http: or https: is loaded as a URL and any other
     * String as a file path, while an Integer is loaded as a drawable resource id.
     */
    Object path;

    /**
     * Both defaults stay in effect for later loadImage calls until they are replaced; 0 or null
     * means there is no default.
     */
    private int defaultResource ;

    private Drawable defaultDrawable;

    boolean needClip = false;

    public void setRadius( int radius ){
        this.radius = radius;
        //设置了圆角半径就全圆角
        rids = new float[]{this.radius, this.radius, this.radius, this.radius,
                this.radius, this.radius, this.radius, this.radius};
        // Clipping turns on even for radius 0, which then clips with square corners.
        needClip = true;
        invalidate();
    }

    public void loadImage(Object path) {
        this.path = path;
        load = false;
        // Starts the request now if the view can already be loaded; otherwise the next onLayout
        // starts it.
        downloadImage();
    }

    public void loadImage(Object path , Drawable defaultDrawable) {
        this.defaultDrawable = defaultDrawable;
        loadImage(path);
    }

    public void loadImage(Object path, @DrawableRes int defaultResource) {
        this.defaultResource = defaultResource;
        loadImage(path);
    }

    public void loadImageDefaultColor(Object path, @ColorInt int color) {
        // Both gradient stops use the same color, so the placeholder is a flat fill.
        loadImage(path,new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,new int[]{color,color}));
    }

    @Override
    public void setImageResource(int resId) {
        // Boxing resId as an Integer sends resource images through Picasso as well, so they get
        // the same crop and placeholder handling.
        loadImage(resId);
    }


    private void downloadImage(){

        int width = getWidth();
        int height = getHeight();

        boolean wrapContent = getLayoutParams()!=null&&getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT&&getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;

        // clipping needs the view size, so wait for layout unless the view wraps its content
        if(!needClip||width!=0||height!=0||wrapContent) {

            // An empty string skips Picasso and shows the default resource and/or drawable
            // directly. super.setImageResource is used because this class's override would route
            // back into loadImage.
            if( path instanceof  String && TextUtils.isEmpty((String) path)){
                if( defaultResource > 0)
                    super.setImageResource(defaultResource);
                if( defaultDrawable != null)
                    setImageDrawable(defaultDrawable);
                load = true;
                return;
            }

            if (!load) {

                load = true;
                RequestCreator requestCreator = null;
                if( path instanceof String && !TextUtils.isEmpty((String) path)){

                    if( ((String) path).startsWith("http:")||((String) path).startsWith("https:")){
                        requestCreator = Picasso.with(getContext()).load((String)path);
                    }else{
                        // Any string that is not an http or https URL is opened as a local file.
                        requestCreator = Picasso.with(getContext()).load(new File((String)path));

                    }
                    if(TextUtils.isEmpty((String) path)){
                        requestCreator = Picasso.with(getContext()).load("");
                    }

                }
                if(path instanceof Integer){
                    requestCreator = Picasso.with(getContext()).load((Integer)path);
                }
                // Any other path type, including null, loads nothing; load stays true, so only a
                // new loadImage call retries.
                if( requestCreator == null)
                    return;
                if( defaultResource > 0){
                    requestCreator.placeholder(defaultResource);
                    requestCreator.error(defaultResource);
                }

                if( defaultDrawable != null){
                    requestCreator.placeholder(defaultDrawable);
                    requestCreator.error(defaultDrawable);
                }

                if( needClip){
                    ArrayList<Transformation> transformations = new ArrayList<Transformation>();

                    float[] rids;
                    // The radii are rebuilt from the fields, so a radius set through setRadius
                    // takes precedence over the per-corner values, which matches the array onDraw
                    // uses.
                    if( radius == 0) {
                        rids = new float[]{top_left_radius, top_left_radius, top_right_radius, top_right_radius, bottom_right_radius, bottom_right_radius, bottom_left_radius, bottom_left_radius};
                    }else{
                        rids = new float[]{radius,radius,radius,radius,radius,radius,radius,radius};
                    }
                    // The transformation gets the size read at the top of this method, which can
                    // be 0 by 0 when the view wraps its content and has not been laid out yet.
                    transformations.add(new MCropTransformation(width, height, rids));

                    requestCreator.transform(transformations);
                }

                requestCreator.into(this);


            }
        }

    }

    int widthProportion = 0;
    int heightProportion = 0;

    public void setProportion( int widthProportion, int heightProportion){
        this.widthProportion = widthProportion;
        this.heightProportion = heightProportion;
        // Remeasures the view with the new ratio.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

        // Retries a load that was deferred because the view had no size; the load flag makes this
        // a no-op after a request has started.
        downloadImage();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = widthMeasureSpec;
        int height = heightMeasureSpec;

        if( widthProportion > 0 && heightProportion >0 ){
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));
            int childWidthSize = getMeasuredWidth();
            // The height follows the measured width with integer division: a width of 300 at 16:9
            // gives 300*9/16 = 168.
            int childHeightSize = getMeasuredWidth() *heightProportion/ widthProportion;

            // Both sizes are passed as EXACTLY so the image view uses them as given.
            width = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            height = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        }

        super.onMeasure(width, height);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        if( needClip ) {

            Path path_ = new Path();
            int width = getWidth();
            int height = getHeight();

            // Clips to a rounded rectangle covering the whole view, so a placeholder, or an image
            // loaded without the transformation, also shows the rounded corners.
            path_.addRoundRect(new RectF(0, 0, width, height), rids, Path.Direction.CCW);
            canvas.clipPath(path_);
        }
        super.onDraw(canvas);

    }

}
