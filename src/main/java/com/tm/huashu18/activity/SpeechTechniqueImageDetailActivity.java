/*
 * Shows a vertical list of images. ImageAdapter is created with this activity as its host and is
 * given no data here. A spacing decoration separates the items.
 */
package com.tm.huashu18.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tm.huashu18.R;
import com.tm.huashu18.adapter.ImageAdapter;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.view.recyclerView.SpaceItemDecoration;

public class SpeechTechniqueImageDetailActivity extends BaseActivity {
    @BindView(R.id.listview)
    RecyclerView listview;

    @Override
    public void initView() {
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 10f spacing also goes before the first item and after the last one, because the
        // header and footer dividers are turned on.
        listview.addItemDecoration(new SpaceItemDecoration(10f).setShowHeaderDivider(true).setShowFooterDivider(true));

        listview.setAdapter(new ImageAdapter(this));

    }

    @Override
    public int getLayout() {
        return R.layout.activity_speech_technique_image_detail;
    }
}
