/*
 * Shows a swipeable gallery of the image paths in the intent's path list, with a counter in text
 * that starts at 1. The banner creates an ImagesHolderView for each page, hides its own dot
 * indicator, updates the counter when the page changes and closes on any item tap. The first page
 * shown comes from the position extra.
 */
package com.tm.huashu18.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.tm.huashu18.R;
import com.tm.huashu18.adapter.ImagesHolderView;
import com.tm.huashu18.base.BaseActivity;

import java.util.ArrayList;

public class ImagesShowActivity extends BaseActivity {


    private TextView text;

    @Override
    public void initView() {
        mActionBarView.setVisibility(View.GONE);
        text = findViewById(R.id.text);
        // The intent must carry the path list. A missing list makes the size call below throw a
        // NullPointerException.
        ArrayList<String> paths = getIntent().getStringArrayListExtra("path");
        text.setText("1/"+paths.size());
        ConvenientBanner convenientBanner = findViewById(R.id.convenientBanner);
        convenientBanner.setPages(new CBViewHolderCreator() {
                                      @Override
                                      public Object createHolder() {
                                          return new ImagesHolderView();
                                      }
                                  }, paths)
                .setPointViewVisible(false)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The expression is evaluated left to right, so the int addition happens
                        // first. For example, index 2 with five paths becomes 3 and then the text
                        // "3/5".
                        text.setText(position+1+"/"+paths.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        finish();
                    }
                })
                .setManualPageable(true);
        // The page listener is attached before the jump. If the extra is missing, the gallery
        // starts at index 0.
        convenientBanner.setcurrentitem(getIntent().getIntExtra("position",0));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_images_show;
    }

    @Override
    public void getData(boolean isRefresh) {
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(-1,-1);
    }
}
