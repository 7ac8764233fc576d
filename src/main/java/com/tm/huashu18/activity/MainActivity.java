/*
 * Hosts the main pager and keeps it in step with the bottom RadioGroup in both directions.
 * Checking a button moves the pager and recolours the labels, and a swipe checks the matching
 * button. Buttons are matched to pages by their child index, so button i must stand for page i.
 * Setup ends with the agreement dialog and the version check. A permission result for request code
 * 201 with every permission granted starts UpdateAPK.download.
 */
package com.tm.huashu18.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.R;
import com.tm.huashu18.adapter.MainPageAdapter;
import com.tm.huashu18.base.BaseFragmentActivity;
import com.tm.huashu18.dialog.AppXyDialog;
import com.tm.huashu18.dialog.onCancelListener;
import com.tm.huashu18.dialog.onConfirmListener;
import com.tm.huashu18.fragment.main.MainFragment1;
import com.tm.huashu18.tools.PermissionUtil;
import com.tm.huashu18.tools.PrefrersUtil;
import com.tm.huashu18.tools.UpdateAPK;

/**
 * 主页: the five pages of MainPageAdapter with a bottom bar; the agreement dialog shows until the
 * user agrees once.
 */
public class MainActivity extends BaseFragmentActivity {
    @BindView(R.id.mainViewPager)
    ViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Every page draws its own action bar.
        mActionBarView.setVisibility(View.GONE);
        MainPageAdapter adapter = new MainPageAdapter(getSupportFragmentManager(), viewPager);
        // Banner clicks on the home page switch the tabs of this pager.
        ((MainFragment1) adapter.getItem(1)).setViewPager(viewPager);
        viewPager.setAdapter(adapter);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: checking the third button gives index 2; that label takes the app
                // colour, the others turn grey #666666, and page 2 shows without animation.
                int index = group.indexOfChild(group.findViewById(checkedId));
                for (int i = 0; i < group.getChildCount(); i++) {
                    ((RadioButton) group.getChildAt(i)).setTextColor(i == index ? MApplication.getInstance().getApp().appColor : Color.parseColor("#666666"));
                }
                viewPager.setCurrentItem(index, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // A swipe checks the matching button, whose listener then sets the pager to the page
            // it already shows.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }
        });
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        showAgreement();
        UpdateAPK.checkVersion(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201 && PermissionUtil.checkHaveAllPermissions(grantResults)) {
            UpdateAPK.download(this);
        }
    }

    /**
     * Agreeing is remembered under "agree"; refusing closes the app.
     */
    public void showAgreement() {
        // Only the stored string "true" skips the dialog; any other value, including none, shows
        // it.
        if ("true".equals(PrefrersUtil.getInstance().getValue("agree", ""))) {
            return;
        }
        final AppXyDialog dialog = new AppXyDialog(this);
        dialog.setOnConfirmListener(new onConfirmListener() {
            @Override
            public void confirm() {
                PrefrersUtil.getInstance().saveClass("agree", true);
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new onCancelListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
