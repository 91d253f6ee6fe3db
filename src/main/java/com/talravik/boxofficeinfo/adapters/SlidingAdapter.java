/*
 * Lists plain string options, one per row, and reports each tap back through an ActionCallBack
 * instead of acting on it here.
 */
package com.talravik.boxofficeinfo.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talravik.boxofficeinfo.R;
import com.talravik.boxofficeinfo.interfaces.ActionCallBack;

import java.util.ArrayList;

public class SlidingAdapter extends RecyclerView.Adapter<SlidingAdapter.SlidingHoldeer> {

    private ArrayList<String> options;
    private ActionCallBack actionCallBack;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The inflater is created once and reused for every row; options must be non-null, since
     * getItemCount reads its size.
     */
    public SlidingAdapter(Context context, ArrayList<String> options, ActionCallBack actionCallBack) {
        this.options = options;
        this.actionCallBack = actionCallBack;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SlidingHoldeer onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlidingHoldeer(inflater.inflate(R.layout.sliding_row_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final SlidingHoldeer holder, int position) {
        holder.tvOptionName.setText(options.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped row's adapter position, read at tap time, carries information;
                // the other three arguments are always null, 0 and null, so the receiver tells
                // options apart by index alone.
                actionCallBack.onAction(null, holder.getAdapterPosition(), 0, null);
            }
        });

    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class SlidingHoldeer extends RecyclerView.ViewHolder {
        private TextView tvOptionName;

        public SlidingHoldeer(View view) {
            super(view);
            tvOptionName = view.findViewById(R.id.name);
        }
    }
}
