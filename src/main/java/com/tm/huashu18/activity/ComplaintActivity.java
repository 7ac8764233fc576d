/*
 * Lets the user file a complaint with an optional image. initView sets up an image-picker grid and
 * a three-column list of complaint types, and getData fills that list from complainType. Picked
 * images arrive through selectSuccess and are appended to the grid adapter. onClick checks that
 * the complaint text is not blank, uploads the selected images, then sends the form through
 * complain. complain reads the chosen type id and the three text fields at the moment it runs, so
 * their current contents are what the server receives.
 */
package com.tm.huashu18.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tm.huashu18.R;
import com.tm.huashu18.UploadFile;
import com.tm.huashu18.adapter.ComplainTypeAdapter;
import com.tm.huashu18.adapter.SelectImageAdapter;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.ComplainTypeEntity;
import com.tm.huashu18.entity.ResponseEntity;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.tools.AndroidBug5497Workaround;
import com.tm.huashu18.tools.TextUtils;
import com.tm.huashu18.view.recyclerView.GridSpacesItemDecoration;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class ComplaintActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.checkbox)
    RecyclerView checkbox;
    LinearLayout checkbox_group;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_email)
    TextView tv_email;
    private SelectImageAdapter selectImageAdapter;
    private ComplainTypeAdapter complainTypeAdapter;
    @BindView(R.id.li_content)
    FrameLayout li_content;

    @Override
    public void initView() {
       setTitle("投诉");
        selectImageAdapter = new SelectImageAdapter(getContext(), 1,1);
        gridView.setAdapter(selectImageAdapter);
        // Types are laid out three per row, and the spacing decoration is also given 3. Nested
        // scrolling is turned off so the surrounding scrolling parent handles the scroll.
        checkbox.setLayoutManager(new GridLayoutManager(getContext(),3));
        checkbox.setNestedScrollingEnabled(false);
        checkbox.addItemDecoration(new GridSpacesItemDecoration(10,10,3));
        complainTypeAdapter=new ComplainTypeAdapter(getContext());
        checkbox.setAdapter(complainTypeAdapter);
        AndroidBug5497Workaround.assistActivity(this, li_content);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_complaint;
    }

    @Override
    public void selectSuccess(String path, int position) {
        selectImageAdapter.addData(path);
    }

    @Override
    public void getData(boolean isRefresh) {
        // If the request fails, the error callback does nothing, so the type list stays empty and
        // no type can be picked.
        request(getHttp().complainType(), new BaseObserver<BaseList<ComplainTypeEntity>>() {
            @Override
            protected void onHandleSuccess(BaseList<ComplainTypeEntity> baseEntity) {
                // The adapter receives the server's types and keeps the user's selection, which
                // complain later reads through getSelectId.
                complainTypeAdapter.addData(baseEntity.getData());
            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        },false);
}

    /**
     * Sends the complaint, with path as the image field; an empty string means no image. The
     * screen closes only when the reply isOk. Otherwise the server message is shown and the form
     * stays filled so the user can retry. Network errors are ignored.
     */
    public void complain(String path) {
        HashMap<String, String> params = getParams(true);
        // Concatenating with an empty string turns the selected id into text, whatever number it
        // is.
        params.put("id", complainTypeAdapter.getSelectId() + "");
        params.put("content",tv_content.getText().toString().trim());
        params.put("phone",tv_phone.getText().toString().trim());
        params.put("email",tv_email.getText().toString().trim());
        params.put("image", path);
        request(getHttp().complain(params), new BaseObserver<ResponseEntity>() {
            @Override
            protected void onHandleSuccess(ResponseEntity responseEntity) {
                if (responseEntity.isOk()) {
                    finish();
                }else {
                    showToast(responseEntity.getMsg());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Content is the only required field. A blank phone or email is sent as an empty string
        // after trimming.
        if(TextUtils.isEmpty(tv_content.getText().toString().trim())){
            showToast("请输入投诉内容");
            return;
        }
        if(selectImageAdapter.isEmpty()){
            complain("");
        }
        // Upload failure and an empty upload both do nothing, so no complaint is sent in those
        // cases.
        uploadFile(new UploadFile() {
            @Override
            public void onSuccess(JSONArray array) {
                try {
                    // Only the first returned URL is sent. An empty array makes getString throw
                    // JSONException, which is only printed, so no complaint goes out.
                    complain(array.getString(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void uploadEmpty() {

            }
        },selectImageAdapter.getDataS());

    }
}
