/*
 * Supplies a list view with one row per Category, showing its name and a total line. getView
 * inflates list_row only when no recycled row is given and caches its text views in the row's tag,
 * so reused rows skip the view lookups. getItem returns null and getItemId returns 0 for every
 * position, so item lookup through the adapter yields nothing.
 */
package welviza.studio.faceicon.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import welviza.studio.faceicon.R;
import welviza.studio.faceicon.object.Category;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
    private Activity mActivity;
    private ArrayList<Category> data;
    private LayoutInflater mLayoutInflater;

    public CategoryAdapter(Activity activity, ArrayList<Category> data) {
        super();

        this.mActivity = activity;
        this.data = data;
        // The inflater is fetched once here and reused for every new row.
        this.mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View rowView;
        ViewHolder mViewHolder;
        // A null convertView means no recycled row is available, so a new row is built and its
        // holder stored as the tag that the else branch reads back.
        if(convertView==null){
            rowView = this.mLayoutInflater.inflate(R.layout.list_row, null);
            mViewHolder = new ViewHolder();
            mViewHolder.tvTitle = (TextView) rowView.findViewById(R.id.tvTitleCat);
            mViewHolder.tvTotalCard = (TextView) rowView.findViewById(R.id.tvTotalChapter);
            rowView.setTag(mViewHolder);
        }else{
            rowView = convertView;
            mViewHolder = (ViewHolder) rowView.getTag();
        }

        // Data is rebound on every call, because a recycled row still shows the text of its
        // previous position.
        Category cat = data.get(i);
        mViewHolder.tvTitle.setText(cat.getName());
        // A total of 0 shows "Coming soon..."; for example, a total of 520 shows "Total status :
        // 520".
        if(cat.getTotal() == 0){
            mViewHolder.tvTotalCard.setText("Coming soon...");
        }else{
            mViewHolder.tvTotalCard.setText("Total status : "+ cat.getTotal());
        }

        return rowView;
    }

    /**
     * Stored in each row's tag so the found views travel with the recycled row.
     */
    private static class ViewHolder{

        public TextView tvTitle;
        public TextView tvTotalCard;
        public ImageView imgCardHeader;
        public RatingBar rateBar;
    }
}
