/*
 * Backs a ListView with BaseMasterAdapter rows, each showing its title and the title's first
 * character, and filters them by title without regard to case. Two list references are kept:
 * dataSetTemp is the full list given by the caller, and dataSet is what getCount, getItem and
 * getView read. This lets filterShearc swap dataSet for the matching rows and refresh the view
 * without losing any rows.
 */
package com.garbeto.onlineapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.models.BaseMasterAdapter;

import java.util.ArrayList;
import java.util.List;

public class MasterAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<BaseMasterAdapter> dataSet = new ArrayList<>();
    private List<BaseMasterAdapter> dataSetTemp = new ArrayList<>();

    public MasterAdapter(Context context, List<BaseMasterAdapter> dataSet) {
        this.context = context;
        // Both fields start as the caller's own list object, so rows the caller adds to it later
        // still show up until a filter replaces dataSet.
        this.dataSetTemp = dataSet;
        this.dataSet = dataSetTemp;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public BaseMasterAdapter getItem(int i) {
        return dataSet.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift whenever a filter changes dataSet.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        BaseMasterAdapter adapterItem = dataSet.get(i);


        MasterAdapter.ViewHolder holder;
        // Recycled rows carry their ViewHolder in the tag, so only new rows are inflated and
        // bound.
        if (view != null) {
            holder = (MasterAdapter.ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.row_master_adapter, viewGroup, false);
            holder = new MasterAdapter.ViewHolder(view);
            view.setTag(holder);
        }

        // The letter badge is set only for non-empty titles, which keeps charAt(0) off empty
        // strings.
        if (adapterItem.getTitulo() != null && adapterItem.getTitulo().length() > 0)
            holder.txtImg.setText(Character.toString(adapterItem.getTitulo().charAt(0)));
        holder.txtTitulo.setText(adapterItem.getTitulo());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.txtNome)
        TextView txtTitulo;
        @BindView(R.id.txtImg)
        TextView txtImg;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public void filterShearc(String text) {
        List<BaseMasterAdapter> aux = new ArrayList<>();
        for (BaseMasterAdapter item : dataSetTemp) {
            // Example: the text "temp" upper-cases to "TEMP" and matches "Show - 1ª Temporada"; an
            // empty text matches every row.
            if(item.getTitulo().toUpperCase().contains(text.toUpperCase()))
                aux.add(item);
        }
        dataSet = aux;
        notifyDataSetChanged();
    }
}
