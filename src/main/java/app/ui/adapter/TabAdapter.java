/*
 * Shows a row of tab titles with one tab highlighted at a time. mSelectedItem holds the
 * highlighted position. A tap stores the tapped position, tells the listener, then rebinds every
 * row so the old tab loses its highlight and the new one gains it.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaren.easyhindityping.R;

import app.data.model.TabItem;

import java.util.ArrayList;

public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<TabItem> items;
    public Context context;
    public LayoutInflater inflater;
    public OnTabClickListener listener;
    /**
     * Starts at 0, so the first tab is highlighted before any tap. Changing it from outside needs
     * a notify call before the rows redraw.
     */
    public int mSelectedItem = 0;

    public TabAdapter(Context context, ArrayList<TabItem> items, OnTabClickListener listener) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    public interface OnTabClickListener {
        public void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new TabViewHolder(inflater.inflate(R.layout.nav_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final TabViewHolder holderView = (TabViewHolder) holder;

        // Both branches set the background and the text colour, because a recycled holder keeps
        // whatever look the row it showed before had.
        if (mSelectedItem == position) {
            holderView.background.setBackgroundResource(R.drawable.sub_cate_round_select);
            holderView.title.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holderView.background.setBackgroundResource(R.drawable.sub_cate_round_unselect);
            holderView.title.setTextColor(Color.parseColor("#464646"));
        }

        holderView.title.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public  class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public RelativeLayout background;

        public TabViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTabName);
            background = itemView.findViewById(R.id.rl_bg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The position is stored before the listener runs, so the listener already sees the
            // new selection. notifyDataSetChanged then rebinds every row, so each tap redraws all
            // tabs.
            mSelectedItem = getAdapterPosition();
            listener.onItemClick(v, getAdapterPosition());
            notifyDataSetChanged();
        }
    }
}
