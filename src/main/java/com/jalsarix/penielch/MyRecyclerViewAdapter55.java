/*
 * Shows a list of FeedItem rows in a RecyclerView, each with a thumbnail, an action icon and an
 * HTML-formatted title, using the recyclerview_row55 layout. The holder looks up the three views
 * once per inflated row, and onBindViewHolder fills them from the item at the bound position. A
 * thumbnail keyword selects a bundled drawable. Any other non-empty thumbnail names a JPEG under
 * the app's folder on external storage, which Picasso loads asynchronously. The action string
 * chooses between two bundled icons, and getItemCount gives the list size, or zero when the list
 * is null.
 */
package com.jalsarix.penielch;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class MyRecyclerViewAdapter55 extends RecyclerView.Adapter<MyRecyclerViewAdapter55.CustomViewHolder> {
    /**
     * Kept by reference and read during binding, so edits to this list appear only after
     * RecyclerView is notified and rebinds.
     */
    private List<FeedItem> feedItemList;

    /**
     * Supplies Picasso and the resources used to decode the action icons.
     */
    private Context mContext;

    /**
     * The list may be null; getItemCount then reports zero rows.
     */
    public MyRecyclerViewAdapter55(Context context, List<FeedItem> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // No parent is passed because RecyclerView attaches the row itself. The resulting holder
        // is reused for different positions while scrolling.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_row55, null);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        // i stays within 0 to getItemCount() - 1, so removing items without notifying the adapter
        // makes get throw IndexOutOfBoundsException.
        FeedItem feedItem = feedItemList.get(i);
        // A reused row starts with no images, and a load still running for its last row is dropped.
        Picasso.with(mContext).cancelRequest(customViewHolder.imageView);
        // Needed for the paths that load nothing. A holder last used for a "worship" row and now
        // bound to a "no" or empty thumbnail would otherwise still show the worship picture.
        customViewHolder.imageView.setImageDrawable(null);
        customViewHolder.actionImage.setImageDrawable(null);

        //Pick the thumbnail by type, or load it from the local worship folder
        if (!TextUtils.isEmpty(feedItem.getThumbnail())) {
            // A null or empty thumbnail leaves the thumbnail and action icon empty, and only the
            // title is set. Keywords match exactly and case-sensitively, so a value like "Sermon"
            // is treated as a file name below.
            if(feedItem.getThumbnail().equals("sermon")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                // The placeholder, error and target drawable are the same, so this image is
                // visible as soon as the call is made.
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);

            }

            else if(feedItem.getThumbnail().equals("quiz")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);

            }

            else if(feedItem.getThumbnail().equals("church")) {


                // church, staff and worship are the only keywords with their own drawables; the
                // others in this chain all show book_placeholder.
                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.church)
                        .error(R.drawable.church)
                        .placeholder(R.drawable.church)
                        .into(customViewHolder.imageView);

            }

            else if(feedItem.getThumbnail().equals("video")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);

            }
            else if(feedItem.getThumbnail().equals("sermonapp")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);

            }

            else if(feedItem.getThumbnail().equals("map")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);

            }
            else if(feedItem.getThumbnail().equals("time")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);

            }

            else if(feedItem.getThumbnail().equals("staff")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.staff_placeholder)
                        .error(R.drawable.staff_placeholder)
                        .placeholder(R.drawable.staff_placeholder)
                        .into(customViewHolder.imageView);

            }

            else if(feedItem.getThumbnail().equals("prayer")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);

            }

            else if(feedItem.getThumbnail().equals("word")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);

            }

            else if(feedItem.getThumbnail().equals("jesus")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.book_placeholder)
                        .error(R.drawable.book_placeholder)
                        .placeholder(R.drawable.book_placeholder)
                        .into(customViewHolder.imageView);

            }

            else if(feedItem.getThumbnail().equals("worship")) {


                customViewHolder.imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(R.drawable.worship_placeholder)
                        .error(R.drawable.worship_placeholder)
                        .placeholder(R.drawable.worship_placeholder)
                        .into(customViewHolder.imageView);

            }

            else if(feedItem.getThumbnail().equals("no")) {
                // no thumbnail: the image view stays empty
            }

            else {

                // Example: thumbnail "a1" gives <external
                // storage>/Android/data/com.jalsarix.penielch/<GetNewJoobo2.mostRecentDate>/worship/a1.jpg.
                // ".jpg" is always appended, so the thumbnail must be given without an extension.
                String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                        + "Android" + File.separator + "data" + File.separator + "com.jalsarix.penielch" + File.separator
                        + GetNewJoobo2.mostRecentDate + File.separator + "worship" + File.separator + feedItem.getThumbnail() + ".jpg";

                // The folder uses GetNewJoobo2.mostRecentDate as read at this bind, so a change to
                // that value affects rows bound afterwards.
                customViewHolder.imageView.setVisibility(View.VISIBLE);

                File file = new File(imagePath);
                // A missing or unreadable file ends with default_placeholder in the view, set as
                // the error drawable.
                Picasso.with(mContext).load(file)
                        .error(R.drawable.default_placeholder)
                        .placeholder(R.drawable.default_placeholder)
                        .into(customViewHolder.imageView);
            }

            // Runs only with a non-empty thumbnail. The exact string "0" gives the blank icon, and
            // everything else, such as "2" or "", gives ra1.
            if (feedItem.getAction().equals("0")) {

                // The bitmap is decoded synchronously on the binding thread every time, unlike the
                // Picasso loads above.
                customViewHolder.actionImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.blank));
            }

            else {
                customViewHolder.actionImage.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.ra1));

            }
        }

        //Setting text view title
        customViewHolder.textView.setText(Html.fromHtml(feedItem.getTitle()));
    }

    @Override
    public int getItemCount() {
        // With a null list this returns 0, so no bind runs and the list is never dereferenced.
        return (null != feedItemList ? feedItemList.size() : 0);
    }
    /**
     * Inner class that caches the row's thumbnail, title and icon views so each bind uses them
     * directly.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imageView,actionImage;
        protected TextView textView;
        public CustomViewHolder(View view) {
            super(view);
            // The ids thumbnail, title and image must exist in recyclerview_row55. If one is
            // absent its field stays null, and the first bind touching it throws
            // NullPointerException.
            this.imageView = view.findViewById(R.id.thumbnail);
            this.textView = view.findViewById(R.id.title);
            this.actionImage = view.findViewById(R.id.image);

        }
    }
}
