/*
 * Supplies a grid with one square image per ICon, loaded from the asset folder icons_v1 by the
 * item's file name. getView inflates row_grid only when no recycled view is given and keeps the
 * ImageView in a holder stored as the view's tag. Each bind opens the asset, decodes it, scales it
 * to the icon_size dimension and sets it with center crop. An IOException is only logged, and the
 * view is returned without a new image.
 */
package welviza.studio.faceicon.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import welviza.studio.faceicon.R;
import welviza.studio.faceicon.object.ICon;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class IConAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * This empty list is replaced by the list the constructor receives.
     */
    private ArrayList<ICon> data = new ArrayList<ICon>();
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;

    public IConAdapter(Activity activity, ArrayList<ICon> data) {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View rowView;
        IConAdapter.ViewHolder mViewHolder;
        // Without a recycled view, a new cell is inflated and its ImageView cached in the tag;
        // otherwise the cached holder is read back.
        if(convertView==null){
            rowView = this.mLayoutInflater.inflate(R.layout.row_grid, null);
            mViewHolder = new IConAdapter.ViewHolder();
            mViewHolder.mImageView = (ImageView) rowView
                    .findViewById(R.id.imgItem);


            rowView.setTag(mViewHolder);
        }else{
            rowView = convertView;
            mViewHolder = (IConAdapter.ViewHolder) rowView.getTag();
        }

        ICon item = data.get(position);
        // Center crop fills the square cell, cutting off whatever edges do not fit its aspect.
        mViewHolder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        try
        {
            // The stream is closed once decoded; every call decodes and scales the full image
            // again, with no cache between scrolls.
            InputStream ims = mActivity.getAssets().open("icons_v1/" + item.getFileName());
            // getDimension returns pixels as a float, and the cast drops the fraction, so 48.7
            // becomes 48; the height copies the width, giving a square bitmap.
            int width = (int) mActivity.getResources().getDimension(R.dimen.icon_size);
            int height = width;
            Bitmap bmp = BitmapFactory.decodeStream(ims);
            ims.close();
            Bitmap mBitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
            mViewHolder.mImageView.setImageBitmap(mBitmap);

        }catch(IOException ex){
            Log.d("Error read img", ex.getMessage());
        }
        return rowView;


    }

    /**
     * One holder per cell, reached through the view's tag.
     */
    private class ViewHolder{
        public ImageView mImageView;

    }

}
