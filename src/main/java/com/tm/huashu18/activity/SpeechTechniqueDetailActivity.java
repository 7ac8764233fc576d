/*
 * Shows one article in a WebView. initView stores the "id" extra, puts a share icon with an empty
 * click handler on the action bar, and makes a long press on the image save a bundled bitmap to
 * the gallery. getData reads that stored id, so initView has to run before it. It requests the
 * article detail and, when the response is ok, renders the returned HTML content in the WebView.
 */
package com.tm.huashu18.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.tm.huashu18.R;
import com.tm.huashu18.base.BaseActivity;
import com.tm.huashu18.entity.ArticleDetailEntity;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.retrofit.RetrofitFactory;
import com.tm.huashu18.tools.FileTool;
import com.tm.huashu18.tools.ScannerUtils;

import java.io.File;
import java.util.HashMap;

public class SpeechTechniqueDetailActivity extends BaseActivity {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.webview)
    WebView webview;

    private int id;

    @Override
    public void initView() {
        // The default 0 is used when the extra is missing, and getData then asks for id "0".
        id = getIntent().getIntExtra("id", 0);

        mActionBarView.setRightImage(R.mipmap.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This decodes the bundled banner resource every time, whatever the image view is
                // showing, and writes it to a file that is then handed to the gallery.
                File file = FileTool.saveBitmapFile(getContext(), BitmapFactory.decodeResource(getResources(), R.mipmap.banner));
                ScannerUtils.saveToGallery(getContext(), file.getAbsolutePath());
                // Returning true consumes the long press, so no further click handling follows it.
                return true;
            }
        });

        webview.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void getData(boolean isShowdialog) {
        HashMap<String, String> map = getParams(true);
        // The int is turned into text because the parameter map holds only strings.
        map.put("id", id + "");
        request(getHttp().getArticleDetail(map), new BaseObserver<BaseObject<ArticleDetailEntity>>() {
            @Override
            protected void onHandleError(Throwable e) {

            }

            @Override
            protected void onHandleSuccess(BaseObject<ArticleDetailEntity> entity) {
                if (entity.isOk()) {
                    // IMAGE_URL is the base URL, so relative image paths inside the article HTML
                    // resolve against the image server.
                    webview.loadDataWithBaseURL(RetrofitFactory.IMAGE_URL, entity.getData().getContent(), "text/html", "utf-8", null);
                    entity.getData();
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_speech_technique_detail;
    }
}
