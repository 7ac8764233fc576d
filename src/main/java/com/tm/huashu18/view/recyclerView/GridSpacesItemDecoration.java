/*
 * Gives items of a grid RecyclerView their spacing. getItemOffsets converts the dp spacings to
 * pixels once and caches them. It then uses the row tests to drop the top gap on the first row and
 * add a small bottom gap on the last row. Finally it splits the horizontal gap between each item's
 * left and right sides.
 */
package com.tm.huashu18.view.recyclerView;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;//网格布局，设置列距
    private int verticalSpace;//网格布局，设置行距
    private int column;//网格布局，设置列数
    private int horizontalSpacePX;//水平网格间距
    private int verticalSpacePX;//纵向网格间距

    /**
     * Marks the one-argument form, where no horizontal split is applied. Since any position is
     * below this value, every item counts as both first and last row.
     */
    private static final int DEFAULT_COLUMN = Integer.MAX_VALUE;


    //设置行间距、设置列间距
    public GridSpacesItemDecoration(int horizontalSpace, int verticalSpace, int column) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.column = column;
    }

    //行间距、列间距默认一样
    public GridSpacesItemDecoration(int space, int column) {
        this(space, space, column);
    }

    //单行网格的统一设置，每个itme间的ui统一
    public GridSpacesItemDecoration(int space) {
        this(space, space, DEFAULT_COLUMN);
    }

    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        //像素转换
        if (horizontalSpacePX == 0 && horizontalSpace > 0) {
            horizontalSpacePX = dp2px(view.getContext(), horizontalSpace);
        }
        if (verticalSpacePX == 0 && verticalSpace > 0) {
            verticalSpacePX = dp2px(view.getContext(), verticalSpace);
        }

        outRect.top = verticalSpacePX;

        int position = parent.getChildLayoutPosition(view); //当前view索引
        int childCount= state.getItemCount();

        // 第一行 top 设置为0
        if(isFirstRow(position)){
            outRect.top=0;
        }
        //设置最后一排的距离底部的距离
        if(isLastRow(position,childCount)){
            outRect.bottom=5;
        }


        if (column != DEFAULT_COLUMN) {
            // Each item gives up average pixels in total, so all columns keep equal width. E.g. 3
            // columns with a 30px gap give average 20 and left/right of 0/20, 10/10 and 20/0, so
            // each gap between neighbours is 20 + 10 = 30.
            float average = (this.column - 1) * horizontalSpacePX*1.0f / column;
            outRect.left = (int) (position % column * (horizontalSpacePX - average));
            outRect.right = (int) (average - position % column * (horizontalSpacePX - average));
        }

    }

    boolean isFirstRow(int position){
        return position < column;
    }
    boolean isLastRow(int position,int childCount){
        // childCount is the adapter's item count, not the number of attached views.
        return childCount-position <=column;
    }
    boolean isFirstColumn(int position){
        return position % column == 0;
    }
    boolean isSecondColumn(int position){
        return isFirstColumn(position - 1);
    }
    boolean isEndColumn(int position){
        return isFirstColumn(position + 1);
    }
    boolean isNearEndColumn(int position){
        return isEndColumn(position + 1);
    }
}
