/*
 * Shows FeedItem rows with a thumbnail, an action icon and three HTML text columns (left, center
 * and right) sized from the screen width. The constructor records the screen width in pixels and
 * in dp. Each holder reads the pixel width when its row is inflated, to make the center column a
 * third of the screen. getItemViewType returns the position, so each position gets its own holder,
 * and width, visibility and colour changes made while binding stay with that row. onBindViewHolder
 * picks the thumbnail by keyword or from a JPEG under external storage, then an action icon or a
 * background colour, then sets the columns. It narrows or widens the center column when titles are
 * empty.
 */
package com.jalsarix.penielch;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class MyRecyclerViewAdapter55_New extends RecyclerView.Adapter<MyRecyclerViewAdapter55_New.CustomViewHolder> {
    private List<FeedItem> feedItemList;

    private Context mContext;

    /**
     * Runs before any holder exists, which matters because each holder's constructor reads width.
     * The fields below have no initializers, so the values assigned here are kept.
     */
    public MyRecyclerViewAdapter55_New(Context context, List<FeedItem> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;

        // Example: widthPixels 1080 at density 3.0 gives width 1080 and dpWidth 360.0.
        // setCenterOnly gives the center column this width, the whole screen.
        width = context.getResources().getDisplayMetrics().widthPixels;

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        // Holds the screen width in dp; in this adapter it only appears in the holder's log
        // output.
        dpWidth = displaymetrics.widthPixels / displaymetrics.density;
    }

    int width;
    /**
     * Screen width in density-independent pixels, written once by the constructor.
     */
    float dpWidth;

    @Override
    public int getItemViewType(int position){
        // Holders are pooled by view type, so with the position as the type, a holder made for
        // position 4 is only ever rebound to position 4. The per-row layout changes in binding
        // rely on this.
        return position;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Runs for each position that has no holder of its own type to reuse, so a long list
        // inflates roughly one row per position rather than one per visible slot.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_row5_new, null);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        // No request is cancelled and no image is cleared here, because the holder being bound was
        // created for this same position.
        FeedItem feedItem = feedItemList.get(i);

        //Pick the thumbnail by type, or load it from the local worship folder
        if (!TextUtils.isEmpty(feedItem.getThumbnail())) {
            // "church" and "sermonapp" have no branch in this chain, so they fall through to the
            // file lookup; for example, "church" loads worship/church.jpg.
            if(feedItem.getThumbnail().equals("sermon"))
            {
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);
            }

            else if(feedItem.getThumbnail().equals("quiz"))
            {
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);
            }

            else if(feedItem.getThumbnail().equals("video"))
            {
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);
            }
            else if(feedItem.getThumbnail().equals("map"))
            {
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);
            }
            else if(feedItem.getThumbnail().equals("time"))
            {
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);
            }
            else if(feedItem.getThumbnail().equals("staff"))
            {
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.staff_placeholder)
                        .error(R.drawable.staff_placeholder)
                        .placeholder(R.drawable.staff_placeholder)
                        .into(customViewHolder.imageView);
            }
            else if(feedItem.getThumbnail().equals("prayer"))
            {
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);
            }
            else if(feedItem.getThumbnail().equals("word"))
            {
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);
            }
            else if(feedItem.getThumbnail().equals("jesus"))
            {
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);
            }
            else if(feedItem.getThumbnail().equals("worship"))
            {
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.worship_placeholder)
                        .error(R.drawable.worship_placeholder)
                        .placeholder(R.drawable.worship_placeholder)
                        .into(customViewHolder.imageView);
            }
            else if(feedItem.getThumbnail().equals("no"))
            {
                // Only "no" hides the thumbnail, and every other branch sets it visible.
                customViewHolder.imageView.setVisibility(View.GONE);
            }
            else
                {
                // Example: thumbnail "a1" gives <external
                // storage>/Android/data/com.jalsarix.penielch/<GetNewJoobo2.mostRecentDate>/worship/a1.jpg.
                String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                        + "Android" + File.separator + "data" + File.separator + "com.jalsarix.penielch" + File.separator
                        + GetNewJoobo2.mostRecentDate + File.separator + "worship" + File.separator + feedItem.getThumbnail() + ".jpg";

                customViewHolder.imageView.setVisibility(View.VISIBLE);

                File file = new File(imagePath);

                // If the file is missing or can't be decoded, the error drawable
                // default_placeholder stays in the view.
                Picasso.with(mContext).load(file)
                        .error(R.drawable.default_placeholder)
                        .placeholder(R.drawable.default_placeholder)
                        .into(customViewHolder.imageView);

            }

            // Runs only for a non-empty thumbnail, so an item without one gets neither an icon nor
            // the background colour.
            if (feedItem.getAction().equals("0"))
            {

                customViewHolder.actionImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.blank));
            }
            else if (feedItem.getAction().equals("color"))
            {

                // "color" tints the row and decodes no bitmap. INVISIBLE keeps the icon's space in
                // the layout, unlike GONE.
                customViewHolder.relative1.setBackgroundColor(Color.parseColor("#ede4d3"));
                customViewHolder.actionImage.setVisibility(View.INVISIBLE);

            }
            else
                {
                // Any other action string, including "", shows the ra1 icon.
                customViewHolder.actionImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.ra1));
            }
        }

        customViewHolder.centerText.setText(Html.fromHtml(feedItem.getCenterTitle()));
        // Order matters: when all three titles are empty, setNo first shrinks the center to 10 px,
        // and setCenterOnly below then resets it to the full width, for example 1080 px.
        if(feedItem.getCenterTitle().equals(""))
        {
            customViewHolder.setNo();
        }
        // Both side titles must be exactly empty strings. The center then spans the screen whether
        // or not it has text.
        if(feedItem.getLeftTitle().equals("") && feedItem.getRightTitle().equals(""))
        {
            customViewHolder.setCenterOnly();
        }
        // The side texts are set even when setCenterOnly has hidden them; a GONE view keeps its
        // text but takes no space.
        customViewHolder.leftText.setText(Html.fromHtml(feedItem.getLeftTitle()));
        customViewHolder.rightText.setText(Html.fromHtml(feedItem.getRightTitle()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never reads it.
        return (null != feedItemList ? feedItemList.size() : 0);
    }
    /**
     * Inner class, so the constructor reads the adapter's width and dpWidth, which the adapter's
     * constructor has already set.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imageView,actionImage;
        protected TextView centerText, leftText, rightText;
        protected RelativeLayout relative1;
        public CustomViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.thumbnail);
            this.centerText = view.findViewById(R.id.centerText);
            this.leftText = view.findViewById(R.id.leftText);
            this.rightText = view.findViewById(R.id.rightText);
            this.relative1 = view.findViewById(R.id.relative1);

            // center column takes a third of the screen width
            ViewGroup.LayoutParams params1 = centerText.getLayoutParams();
            // Integer division: width 1080 gives 360 px, and width 1000 gives 333.
            params1.width = width/3;
            // Setting the params again makes the view request a new layout with the changed width.
            centerText.setLayoutParams(params1);
            Log.e("totalWidth", "" + dpWidth);
            Log.e("width2", "" + params1.width);


            centerText.setLayoutParams(params1);

            // Logs the width leftText has from the layout XML. Negative values are the
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) constants.
            Log.e("leftWidth", ""+leftText.getLayoutParams().width);
            // actionImage is looked up after the width setup; binding uses it only inside the
            // action branch.
            this.actionImage = view.findViewById(R.id.image);

        }

        /**
         * 10 is raw pixels, not dp, so at density 3.0 the center column becomes about 3.3 dp wide.
         * Nothing in this holder widens it again except setCenterOnly.
         */
        public void setNo(){
            ViewGroup.LayoutParams params2 = centerText.getLayoutParams();
            params2.width = 10;
            centerText.setLayoutParams(params2);
        }

        /**
         * Left and right columns are hidden and never shown again on this holder. Since a holder
         * stays with one position, other rows are not affected. For 1080 px at density 3, the
         * center becomes 1080 px wide, the whole screen.
         */
        public void setCenterOnly(){
            leftText.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            ViewGroup.LayoutParams centerOnly = centerText.getLayoutParams();
            centerOnly.width = width;
            centerText.setLayoutParams(centerOnly);

        }
    }
}
