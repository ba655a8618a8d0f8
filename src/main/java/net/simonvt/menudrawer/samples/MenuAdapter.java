/*
 * Backs the slide menu's list. Each row is a TextView, reused when the list offers one, filled
 * with an Item's title and left icon, and tagged with its position so the drawer can mark the
 * active row.
 */
package net.simonvt.menudrawer.samples;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midara.politicalpakistan.R;

import net.simonvt.menudrawer.MenuDrawer;

import java.util.List;

/**
 * The rows of the slide menu, one an Item; the row at CONSTANTS.mActivePosition is marked active on
 * the drawer.
 */
public class MenuAdapter extends BaseAdapter {

	private List<Object> mItems;
	private Activity mActivity;
	private MenuDrawer mMenuDrawer;

	public MenuAdapter(List<Object> items, Activity activity, MenuDrawer menuDrawer) {
		mItems = items;
		mActivity = activity;
		mMenuDrawer = menuDrawer;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the order of the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row arrives as convertView and is refilled; a new one is inflated only when
		// there is none.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = (TextView) mActivity.getLayoutInflater().inflate(R.layout.menu_row_item, parent, false);
		}
		// Every entry must be an Item, or this cast throws.
		Item item = (Item) getItem(position);
		row.setText(item.mTitle);
		row.setCompoundDrawablesWithIntrinsicBounds(item.mIconRes, 0, 0, 0);
		row.setTag(R.id.mdActiveViewPosition, position);
		if (position == CONSTANTS.mActivePosition) {
			mMenuDrawer.setActiveView(row, position);
		}
		return row;
	}
}
