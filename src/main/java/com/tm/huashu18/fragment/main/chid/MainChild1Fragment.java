/*
 * Shows the products of one classification in a vertical RecyclerView, fetched from the homepage
 * endpoint with type "1". getParameter stores the classification from the argument bundle,
 * initView creates the adapter, and getData sends the request and appends each successful page to
 * that adapter. getData reads data.getId(), so getParameter must have run first. The page counter
 * and the request helper come from BaseFragment.
 */
package com.tm.huashu18.fragment.main.chid;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tm.huashu18.R;
import com.tm.huashu18.adapter.Main1ChildAdapter;
import com.tm.huashu18.base.BaseFragment;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.ClassificationEntity;
import com.tm.huashu18.entity.ProductEntity;
import com.tm.huashu18.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;

public class MainChild1Fragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView listview;

    Main1ChildAdapter adapter;

    /**
     * Local copy of every product appended so far. It is cleared on refresh and grows only when a
     * response holds items.
     */
    ArrayList<ProductEntity> datas = new ArrayList<>();

    ClassificationEntity data;

    @Override
    public void initView() {
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Main1ChildAdapter(this);
        listview.setAdapter(adapter);
    }

    @Override
    public void getData(boolean refresh) {
        HashMap<String, String> params = getParams(true);
        // A refresh always asks for page "1", whatever the current counter holds. A load-more
        // sends the stored counter.
        params.put("page", refresh ? "1" : String.valueOf(page));
        params.put("id", data.getId());
        params.put("type", "1");
        request(getHttp().homepage(params), new BaseObserver<BaseList<ProductEntity>>() {

            @Override
            protected void onHandleSuccess(BaseList<ProductEntity> list) {
                // Responses that are not OK leave the list, the copy and the counter untouched.
                if (list.isOk()) {
                    // The counter is reset here, before the increment below. A refresh that
                    // returns items therefore leaves page at 2, ready for the next request.
                    if (refresh) {
                        page = 1;
                        datas.clear();
                        adapter.clearAll();
                    }
                    // The counter advances only when the page had items. An empty page is asked
                    // for again on the next load.
                    if (!list.isEmpty()) {
                        page++;
                        datas.addAll(list.getData());
                    }
                    adapter.addData(list.getData());
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
            }
        }, false, false);
    }

    @Override
    public void getParameter(Bundle bundle) {
        data = (ClassificationEntity) bundle.getSerializable("data");
    }

    @Override
    public int getLayout() {
        return R.layout.layout_main_fragment1_child;
    }
}
