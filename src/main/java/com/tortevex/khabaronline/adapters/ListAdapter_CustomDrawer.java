/*
 * Draws navigation-drawer rows from a list of DrawerItem, each showing an icon and a name in the
 * layout whose id is passed in. Rows reuse convertView through a DrawerItemViewHolder kept in the
 * view's tag.
 */
package com.tortevex.khabaronline.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortevex.khabaronline.R;
import com.tortevex.khabaronline.model.DrawerItem;

import java.util.List;

import unnamed.DrawerItemViewHolder;

public class ListAdapter_CustomDrawer extends ArrayAdapter<DrawerItem> {
	
	Context context;
	/**
	 * The same list is also given to the superclass, and getView reads rows from this field by
	 * position.
	 */
	List<DrawerItem> items;
	int layoutResId;
	
	public ListAdapter_CustomDrawer(Context context, int layoutResourceId,List<DrawerItem> items) {
		super(context, layoutResourceId, items);
		this.context = context;
		this.items = items;
		layoutResId = layoutResourceId;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrawerItemViewHolder holder = null;
		
		if(convertView==null)
		{
			// The context must be an Activity; anything else throws ClassCastException on this
			// cast.
			Activity activity = (Activity) context;
			LayoutInflater inflater = activity.getLayoutInflater();
			holder =new DrawerItemViewHolder();
			// Passing the parent with false gives the row the parent's layout parameters without
			// attaching it to the parent.
			convertView = inflater.inflate(layoutResId, parent,false);
			holder.titleView=(TextView)convertView.findViewById(R.id.textviewDrawerItemName);
			holder.iconView=(ImageView)convertView.findViewById(R.id.imgviewDrawerItemImgResID);
			
		}
		else
		{
				holder=(DrawerItemViewHolder)convertView.getTag();
		}
			DrawerItem item = items.get(position);
			// getImgResID must be a drawable resource id; otherwise getDrawable throws
			// Resources.NotFoundException.
			holder.iconView.setImageDrawable(convertView.getResources().getDrawable(item.getImgResID()));
			holder.titleView.setText(item.getItemName());
        
		convertView.setTag(holder);
		
		return convertView;
	}
}
