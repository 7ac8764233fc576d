/*
 * Adapts a RecyclerView adapter, SearchResultAdapter, to a ListView. Each data call is forwarded
 * to the wrapped adapter, and rows are created and filled through its initItemView and bindData.
 * Its onChanged events are relayed as notifyDataSetChanged, so setText, clearAll and addData
 * redraw this list.
 */
package com.tm.huashu18.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tm.huashu18.entity.SearchResultEntity;

import java.util.List;

/**
 * SearchResultAdapter's rows for a ListView: the rows are made and bound by a SearchResultAdapter
 * (keyword highlight, two-line collapse and its toggle, placeholder rows of id 0), and each of its
 * changes redraws this list.
 */
public class SearchResultAdapter2 extends BaseAdapter {
    private final SearchResultAdapter adapter;

    /**
     * host is passed unchanged to the wrapped adapter, which owns all row data.
     */
    public SearchResultAdapter2(Object host) {
        adapter = new SearchResultAdapter(host);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setText(String text) {
        adapter.setText(text);
    }

    public void clearAll() {
        adapter.clearAll();
    }

    public void addData(List<SearchResultEntity> datas) {
        adapter.addData(datas);
    }

    @Override
    public int getCount() {
        return adapter.getDataCount();
    }

    @Override
    public SearchResultEntity getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two recycled view kinds, matching the two values getItemViewType can return.
        return 2;
    }

    /**
     * 1 for placeholder rows (id 0), 0 for results.
     */
    @Override
    public int getItemViewType(int position) {
        return adapter.getViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecyclerView.ViewHolder holder;
        if (convertView == null) {
            // A fresh row is built by the wrapped adapter for this position's type. Its holder is
            // kept in the view's tag, so a recycled view can be bound again without new lookups.
            holder = adapter.initItemView(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            // ListView recycles views per type, so the stored holder matches the type of the row
            // now being bound.
            holder = (RecyclerView.ViewHolder) convertView.getTag();
        }
        adapter.bindData(holder, position);
        return convertView;
    }
}
