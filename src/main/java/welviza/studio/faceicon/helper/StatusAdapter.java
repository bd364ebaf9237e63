/*
 * Binds a list of Status objects to ListView rows. Each row is inflated from row_status once and
 * its TextView is cached in a ViewHolder stored as the view's tag. Recycled rows reuse that
 * holder, so only the text is reset for each position.
 */
package welviza.studio.faceicon.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import welviza.studio.faceicon.R;
import welviza.studio.faceicon.object.Status;

import java.util.ArrayList;

/**
 * List adapter that shows one row per status with its text.
 */
public class StatusAdapter extends BaseAdapter {
    private Activity mActivity;
    /**
     * Kept by reference, so getCount follows the current size of the caller's list.
     */
    private ArrayList<Status> data;
    private LayoutInflater mLayoutInflater;

    public StatusAdapter(Activity activity, ArrayList<Status> data) {
        super();

        this.mActivity = activity;
        this.data = data;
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View rowView;
        ViewHolder mViewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is attached as the tag. Otherwise the tag set on an earlier pass is read back.
        if(convertView==null){
            rowView = this.mLayoutInflater.inflate(R.layout.row_status, null);
            mViewHolder = new ViewHolder();
            mViewHolder.tvContent = (TextView) rowView.findViewById(R.id.tvStatusContent);
            rowView.setTag(mViewHolder);
        }else{
            rowView = convertView;
            mViewHolder = (ViewHolder) rowView.getTag();
        }

        mViewHolder.tvContent.setText(data.get(i).getContent());

        return rowView;
    }

    private static class ViewHolder{
        public TextView tvContent;
    }
}
