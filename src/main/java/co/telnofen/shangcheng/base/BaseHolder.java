/*
 * Wraps one row view so adapters reach it through getView(), which returns the itemView passed to
 * the constructor.
 */
package co.telnofen.shangcheng.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds one inflated row.
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public View getView() {
        return itemView;
    }
}
