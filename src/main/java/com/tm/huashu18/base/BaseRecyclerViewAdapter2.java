/*
 * Header and footer RecyclerView adapter whose items are rows, each a List<T>, so one adapter
 * position shows a group of values. The owning screen object given to the constructor supplies the
 * Context, the inflater and the target that request() forwards network calls to. getItemViewType
 * gives headers and footers types near SHOW_HEADER and SHOW_FOOTER, onCreateViewHolder turns those
 * back into the stored views, and onBindViewHolder removes the header offset before handing a row
 * index to bindData and the click listener.
 */
package com.tm.huashu18.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tm.huashu18.MApplication;
import com.tm.huashu18.dialog.MyOnItemClickListener;
import com.tm.huashu18.retrofit.ApiService;
import com.tm.huashu18.retrofit.BaseObserver;
import com.tm.huashu18.retrofit.RetrofitFactory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRecyclerViewAdapter2<T> extends RecyclerView.Adapter {
    /**
     * Header types count down from 1111 and footer types up from 1112; row types from getViewType
     * must avoid both ranges.
     */
    public final static int SHOW_HEADER = 1111;
    public final static int SHOW_FOOTER = 1112;
    /**
     * Each inner list is one adapter item. Non-null after construction; the two-argument
     * constructor holds the caller's outer list by reference.
     */
    public List<List<T>> data;
    private Object object;
    private Context context;
    public MyOnItemClickListener<List<T>> onItemClickListener;
    private ApiService http;
    private final LayoutInflater layoutInflater;
    private ArrayList<View> mHeaderViewInfos = new ArrayList<>();
    private ArrayList<View> mFooterViewInfos = new ArrayList<>();

    /**
     * Fragment owners supply their getContext(), and Activities or other Contexts are used
     * directly. For any other object a stack trace is printed and context stays null. initData
     * then gives an empty row list.
     */
    public BaseRecyclerViewAdapter2(Object object) {
        this.object = object;
        if (object instanceof Fragment) {
            context = ((Fragment) object).getContext();
        } else if (object instanceof Activity) {
            context = (Activity) object;
        } else if (object instanceof FragmentActivity) {
            context = (FragmentActivity) object;
        } else if (object instanceof Context) {
            context = (Context) object;
        } else {
            try {
                throw new Exception("BaseAdapter异常");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        layoutInflater = LayoutInflater.from(context);
        initData();
    }

    /**
     * The empty list from this(context) is swapped for the caller's outer list without copying, so
     * row inserts and removals here show up in that list. Null becomes a new empty list.
     */
    public BaseRecyclerViewAdapter2(Context context, List<List<T>> data) {
        this(context);
        if (data == null) {
            data = new ArrayList<>();
        }
        this.data = data;
    }

    public MyOnItemClickListener<List<T>> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(MyOnItemClickListener<List<T>> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public Object getObject() {
        return object;
    }

    public BaseFragment getBaseFragment() {
        if (object instanceof BaseFragment) {
            return (BaseFragment) object;
        }
        return null;
    }

    public BaseFragmentActivity getBaseFragmentActivity() {
        if (object instanceof BaseFragmentActivity) {
            return (BaseFragmentActivity) object;
        }
        return null;
    }

    public BaseActivity getBaseActivity() {
        if (object instanceof BaseActivity) {
            return (BaseActivity) object;
        }
        return null;
    }

    /**
     * Only an Activity owner gives a value; a fragment owner returns null here.
     */
    public Activity getActivity() {
        if (object instanceof Activity) {
            return (Activity) object;
        }
        return null;
    }

    public <F> void request(Observable<F> observable, BaseObserver<F> observer) {
        request(observable, observer, true);
    }

    /**
     * @param showLoading 是否显示加载条
     */
    public <F> void request(Observable<F> observable, BaseObserver<F> observer, boolean showLoading) {
        // Tries BaseActivity, then BaseFragment, then BaseFragmentActivity, and forwards to the
        // first one present; for an owner of none of these types the request is never subscribed.
        BaseFragment baseFragment = getBaseFragment();
        BaseFragmentActivity fragmentActivity = getBaseFragmentActivity();
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.request(observable, observer, showLoading);
        } else if (baseFragment != null) {
            baseFragment.request(observable, observer, showLoading);
        } else if (fragmentActivity != null) {
            fragmentActivity.request(observable, observer, showLoading);
        }
    }

    public ApiService getHttp() {
        return RetrofitFactory.getInstance();
    }

    public HashMap<String, String> getParams(boolean needToken) {
        return MApplication.getInstance().getParams(needToken);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * Header i has the view type SHOW_HEADER - i and footer i SHOW_FOOTER + i, so every slot shows
     * its own view.
     */
    public void addHeaderView(View v) {
        // No notify is sent, so headers added after display show only after a full refresh.
        mHeaderViewInfos.add(v);
    }

    public void addFooterView(View v) {
        mFooterViewInfos.add(v);
    }

    public int getHeadersCount() {
        return mHeaderViewInfos.size();
    }

    public int getFootersCount() {
        return mFooterViewInfos.size();
    }

    public List<List<T>> getData() {
        return data;
    }

    /**
     * Copies the given rows into a new list of the adapter's own, so a caller's list that the
     * two-argument constructor kept is never cleared. Null clears it.
     */
    public void setData(List<List<T>> data) {
        this.data = new ArrayList<>();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        if (this.data == null) {
            return;
        }
        this.data.clear();
        notifyDataSetChanged();
    }

    public void replace(int position, List<T> data) {
        if (data == null) {
            return;
        }
        // initData recreates the list if the public field was set to null; set still throws for a
        // row index outside the list.
        initData();
        this.data.set(position, data);
        notifyDataSetChanged();
    }

    public void addData(List<List<T>> data) {
        if (data == null) {
            return;
        }
        initData();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addToFirst(List<T> list) {
        if (list == null) {
            return;
        }
        initData();
        this.data.add(0, list);
        notifyDataSetChanged();
    }

    public void initData() {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
    }

    public void removeByPosition(int position) {
        // Row indices at or past the row count are skipped without a notify; with 4 rows, index 4
        // does nothing.
        int size = getDataCount();
        if (position < size) {
            this.data.remove(position);
            notifyDataSetChanged();
        }
    }

    public void remove(List<T> list) {
        if (list == null) {
            return;
        }
        // Matching uses List.equals, so a different list with equal elements in the same order
        // also counts; only the first match is removed, and a notify is sent either way.
        this.data.remove(list);
        notifyDataSetChanged();
    }

    public List<T> getItem(int position) {
        int size = getDataCount();
        if (position < size) {
            return data.get(position);
        }
        return null;
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void startActivity(Intent intent) {
        getContext().startActivity(intent);
    }

    @Override
    public int getItemCount() {
        int count = getDataCount();
        return count + getFootersCount() + getHeadersCount();
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public final int getItemViewType(int position) {
        int dataCount;
        // Worked case with 1 header, 4 rows and 2 footers: position 0 gives 1111; positions 1 to 4
        // are rows 0 to 3 via getViewType; positions 5 and 6 become indices 4 and 5, giving 1112
        // and 1113.
        if (position < getHeadersCount()) {
            return SHOW_HEADER - position;
        } else {
            position = position - getHeadersCount();
            dataCount = data == null ? 0 : data.size();
            // Empty data sends every non-header position to a footer.
            if (dataCount > 0 && position < data.size()) {
                return getViewType(position);
            }
            return SHOW_FOOTER + position - dataCount;
        }
    }

    /**
     * The default puts every row in type 0; overrides must keep clear of the header and footer
     * ranges.
     */
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // With 1 header the header range is just 1111 (index 0); with 2 footers, types 1112 and
        // 1113 map to indices 0 and 1. Any other type is a row built by initItemView.
        if (viewType <= SHOW_HEADER && viewType > SHOW_HEADER - getHeadersCount()) {
            holder = new HeaderViewHolder(mHeaderViewInfos.get(SHOW_HEADER - viewType));
        } else if (viewType >= SHOW_FOOTER && viewType < SHOW_FOOTER + getFootersCount()) {
            holder = new HeaderViewHolder(mFooterViewInfos.get(viewType - SHOW_FOOTER));
        } else {
            holder = initItemView(parent, viewType);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int headersCount = getHeadersCount();
        if (position < headersCount) {
            return;
        }
        final int adjPosition = position - headersCount;//找到实际的位置
        int dataCount = data == null ? 0 : data.size();
        // Footer positions fall at or past the row count here and are not bound.
        if (dataCount > 0 && adjPosition < data.size()) {
            // Attached only if a listener exists at bind time; the click reads the row at
            // adjPosition again, so it may get a different row, or null, if the list has changed
            // since.
            if (holder.itemView != null && onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(getItem(adjPosition), adjPosition);
                    }
                });
            }
            bindData(holder, adjPosition);
        }
    }

    public abstract RecyclerView.ViewHolder initItemView(ViewGroup parent, int viewType);

    public abstract void bindData(RecyclerView.ViewHolder holder, int position);

    /**
     * Wraps a header or footer view; bindData never receives it.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
