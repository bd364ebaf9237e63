/*
 * Feeds a GridView with square icon thumbnails: for each row it takes the ICon at that position
 * from the list handed in by the activity, opens the asset named by getFileName under the icons_v1
 * folder, decodes it and scales it to the icon_size dimension. Row views are recycled through a
 * ViewHolder kept in the view's tag, so findViewById runs only when a new row is inflated. The
 * list is shared with the caller, so the grid's count always follows that list's current size.
 */
package welviza.studio.faceicon;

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

import welviza.studio.faceicon.object.ICon;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Adapter for grid showing image.
 * 
 */
public class IConAdapter extends BaseAdapter {

    // for grid
    private ArrayList<ICon> data = new ArrayList<ICon>();
	
	private Context mContext;
	private Activity mActivity;
	private LayoutInflater mLayoutInflater;

	/**
	 * Constructor.
	 */
	public IConAdapter(Activity activity, ArrayList<ICon> data) {
		mActivity = activity;
        // Keeps a reference to the caller's list rather than a copy, so later changes to it are
        // what getCount and getView read once the grid refreshes.
        this.data = data;
		mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {	
		ViewHolder holder;
		
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.row_grid, null);
			holder = new ViewHolder();
			holder.mImageView = (ImageView) convertView.findViewById(R.id.imgItem);
            convertView.setTag(holder);
		} else{
	        holder = (ViewHolder) convertView.getTag();
        }

        ICon item = data.get(position);
		
		// load the item's image from assets.

        try {

            holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Bitmap mBitmap = null;
            InputStream ims = null;
            int width, height;
            String mDrawableName = item.getFileName();

            ims = mActivity.getAssets().open("icons_v1/"+mDrawableName);

            // Both sides come from the same dimension, so every thumbnail is square;
            // createScaledBitmap stretches the decoded image to that size and CENTER_CROP then
            // fills the cell.
            width = (int) mActivity.getResources().getDimension(R.dimen.icon_size);
            height = width;

            mBitmap = BitmapFactory.decodeStream(ims);
            ims.close();
            mBitmap = Bitmap.createScaledBitmap(mBitmap, width, height, true);

            holder.mImageView.setImageBitmap(mBitmap);
        } catch (IOException e){
            // An asset that cannot be opened is only logged, and the row's image view is left
            // untouched, so a recycled row keeps the bitmap it showed before.
            Log.d("Error read img",e.getMessage());
        }

        return convertView;
	}
	
	/**
	 * View holder.
	 * 
	 */
	private class ViewHolder {
		public ImageView mImageView;
	}
}
