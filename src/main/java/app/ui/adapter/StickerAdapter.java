/*
 * Binds StickerItem rows to an item layout with two image views, one for stickers and one for
 * GIFs. SoftKeyboard.mediaType, read at each bind, decides which view and which loading views are
 * visible. Glide loads AppPrefs.getUrl() followed by the item's file name into the visible view. A
 * tap on a row goes to the OnItemClickListener with its adapter position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.keyboard.SoftKeyboard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alvaren.easyhindityping.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.data.model.StickerItem;
import app.prefs.AppPrefs;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, not a copy; binding and getItemCount read it directly, so the
     * caller must notify the adapter after changing it.
     */
    public ArrayList<StickerItem> items;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Only items whose category equals this word get an image request when bound; other rows are
     * cleared.
     */
    public String searchWord;
    public OnItemClickListener listener;


    public StickerAdapter(Context context, ArrayList<StickerItem> items, String searchWord, OnItemClickListener listener) {
        this.items = items;
        this.searchWord = searchWord;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(inflater.inflate(R.layout.adepter_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final StickerViewHolder holderView = (StickerViewHolder) holder;

        // mediaType is a static field read on every bind, so changing it affects only rows bound
        // afterwards. Any value other than "sticker" takes the GIF branch.
        if (SoftKeyboard.mediaType.equals("sticker")) {

            holderView.imageGif.setVisibility(View.GONE);
            holderView.imageSticker.setVisibility(View.VISIBLE);
            holderView.loadingView.setVisibility(View.VISIBLE);
            holderView.layoutLoad.setVisibility(View.GONE);

            if (items.get(position).getCategory().equals(searchWord)) {

                // The URL is the prefix from AppPrefs plus the file name with no separator added
                // between them, and it loads with Glide's default options.
                Glide.with(context).load(AppPrefs.getUrl() + items.get(position).getFileName()).into(holderView.imageSticker);
            } else {
                // A recycled row drops the image of the item it showed before.
                Glide.with(context).clear(holderView.imageSticker);
            }
        }
        else {
            holderView.imageGif.setVisibility(View.VISIBLE);
            holderView.imageSticker.setVisibility(View.GONE);
            holderView.loadingView.setVisibility(View.GONE);
            holderView.layoutLoad.setVisibility(View.VISIBLE);

            if (items.get(position).getCategory().equals(searchWord)) {

                // GIF loads keep both the source and the transformed image in the disk cache
                // (DiskCacheStrategy.ALL) and crop to fill the view.
                Glide.with(context).load(AppPrefs.getUrl() + items.get(position).getFileName()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).centerCrop().into(holderView.imageGif);
            } else {
                // Only the GIF view is cleared here, because the sticker view is hidden in this
                // branch.
                Glide.with(context).clear(holderView.imageGif);
            }
        }
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageSticker;
        public ImageView imageGif;
        public RelativeLayout layoutLoad;
        public AVLoadingIndicatorView loadingView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            imageSticker = itemView.findViewById(R.id.img_sticker);
            imageGif = itemView.findViewById(R.id.img_gif);
            layoutLoad = itemView.findViewById(R.id.rl_load);
            loadingView = itemView.findViewById(R.id.avi);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be NO_POSITION (-1) for a row being removed before layout
                // catches up; the value is passed on unchanged.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
