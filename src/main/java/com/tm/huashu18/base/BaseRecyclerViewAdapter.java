/*
 * Base RecyclerView adapter that shows header views, then a list of items of type T, then footer
 * views, leaving subclasses to supply only item holders and binding. The constructor gets a
 * Context and inflater from the owning screen object, and request() also uses that object to route
 * network calls. getItemViewType gives each header and footer slot a type near SHOW_HEADER or
 * SHOW_FOOTER, onCreateViewHolder turns those types back into the stored views, and
 * onBindViewHolder shifts positions past the headers before calling bindData. List changes are
 * reported through notifyDataSetChanged rather than finer notifications.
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

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter {
    /**
     * Headers take types counting down from 1111 and footers counting up from 1112, so values
     * returned by getViewType must stay out of both ranges.
     */
    public final static int SHOW_HEADER = 1111;
    public final static int SHOW_FOOTER = 1112;
    /**
     * Non-null after construction: initData sets an empty list, and the two-argument constructor
     * swaps in the caller's list by reference.
     */
    public List<T> data;
    private Object object;
    private Context context;
    public MyOnItemClickListener<T> onItemClickListener;
    private ApiService http;
    private final LayoutInflater layoutInflater;
    private ArrayList<View> mHeaderViewInfos = new ArrayList<>();
    private ArrayList<View> mFooterViewInfos = new ArrayList<>();

    /**
     * A Fragment owner contributes its getContext(), and Activities or other Contexts are used
     * directly. For any other object a stack trace is printed instead of throwing, and context
     * stays null. initData runs last, so data starts as an empty list.
     */
    public BaseRecyclerViewAdapter(Object object) {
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
     * this(context) first runs initData, then the caller's list itself (not a copy) replaces that
     * empty list, so later add and remove calls also change the caller's list. Null becomes a new
     * empty list.
     */
    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        this(context);
        if (data == null) {
            data = new ArrayList<>();
        }
        this.data = data;
    }

    public MyOnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(MyOnItemClickListener<T> onItemClickListener) {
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

    public Activity getActivity() {
        if (object instanceof Activity) {
            return (Activity) object;
        } else if (object instanceof BaseFragment) {
            return ((BaseFragment) object).getActivity();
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
        // The order of checks is BaseActivity, then BaseFragment, then BaseFragmentActivity, and
        // the first match runs the call. If the owner is none of these, nothing is subscribed and
        // the observer is never called.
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
        // No change notification is sent, so a header added after the list is shown appears only
        // after the next full refresh.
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

    public List<T> getData() {
        return data;
    }

    /**
     * Copies into a new list of the adapter's own, so a caller's list that the two-argument
     * constructor kept is never cleared. Null input clears all items.
     */
    public void setData(List<T> data) {
        this.data = new ArrayList<>();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        // With a list present, it is cleared in place, which also empties a caller's list kept by
        // the two-argument constructor.
        if (this.data == null) {
            return;
        }
        this.data.clear();
        notifyDataSetChanged();
    }

    public void addData(T data) {
        if (data == null) {
            return;
        }
        this.data.add(data);
        notifyDataSetChanged();
    }

    public void replace(int position, T data) {
        if (data == null) {
            return;
        }
        this.data.set(position, data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null) {
            return;
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addToFirst(T t) {
        if (t == null) {
            return;
        }
        this.data.add(0, t);
        notifyDataSetChanged();
    }

    public void initData() {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
    }

    public void removeByPosition(int position) {
        // Positions are data indices without headers; any index at or past the size is ignored
        // without a notify, e.g. with 3 items position 3 does nothing.
        int size = this.data == null ? 0 : this.data.size();
        if (position < size) {
            this.data.remove(position);
            notifyDataSetChanged();
        }
    }

    public void remove(T t) {
        if (t == null) {
            return;
        }
        // Removes only the first element equal to t, and notifies even if nothing matched.
        this.data.remove(t);
        notifyDataSetChanged();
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

    public T getItem(int position) {
        int size = this.data == null ? 0 : this.data.size();
        if (position < size) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public final int getItemViewType(int position) {
        int dataCount;
        // Worked case with 2 headers, 3 items and 1 footer: positions 0 and 1 give 1111 and 1110;
        // positions 2 to 4 become data indices 0 to 2 and go to getViewType; position 5 becomes
        // index 3 and gives 1112 + 3 - 3 = 1112, footer 0.
        if (position < getHeadersCount()) {
            return SHOW_HEADER - position;
        } else {
            position = position - getHeadersCount();
            dataCount = data == null ? 0 : data.size();
            // Any position after the data maps to a footer. This includes all positions when
            // data is empty.
            if (dataCount > 0 && position < data.size()) {
                return getViewType(position);
            }
            return SHOW_FOOTER + position - dataCount;
        }
    }

    /**
     * Override to return item types from a data index; the default puts every item in type 0. A
     * value inside the header or footer range would make onCreateViewHolder return that stored
     * view instead of an item.
     */
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // With 2 headers the header range is 1110 to 1111, mapped back by SHOW_HEADER - viewType
        // (1111 to index 0, 1110 to index 1); footer types map by viewType - SHOW_FOOTER. Every
        // other type goes to initItemView.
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
        // Footer positions fail this check because adjPosition is at or past dataCount, so they
        // are not bound either.
        if (dataCount > 0 && adjPosition < data.size()) {
            // The listener is attached only if one is set at bind time; it keeps adjPosition and
            // looks the item up again on click, so it reports whatever now sits there, or null if
            // the list shrank past it.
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

    /**
     * Receives the data index, already shifted past the headers.
     */
    public abstract void bindData(RecyclerView.ViewHolder holder, int position);

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
