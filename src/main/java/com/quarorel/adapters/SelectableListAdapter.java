/*
 * Base list adapter that holds a raw list of items and one selected position, and lets subclasses
 * style each row as selected or unselected. Subclasses build rows with the shared inflater and
 * pass each view to refreshItem. Styling happens only after setSelectionEnabled(true).
 */
package com.quarorel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class SelectableListAdapter extends BaseAdapter {
	protected ArrayList _array;
	private boolean selectionEnabled = false;
	protected LayoutInflater inflater;
	/**
	 * -1 matches no row, so with selection enabled every row gets the unselected style.
	 */
	protected int selectedPosition = -1;

	public abstract void applySelectedStyle(final View view, final int position);
	public abstract void applyUnselectedStyle(final View view, final int position);

	public SelectableListAdapter(Context context, ArrayList items) {
		this._array = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setSelectionEnabled(boolean selection) {
		this.selectionEnabled = selection;
	}
	
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}
	
	public void removeItem(int position) {
		_array.remove(position);
	}
	
	@Override
	public int getCount() {
		return _array.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null instead of throwing when position is at or past the end; a negative
		// position is still passed to get.
		return _array.size() > position ? _array.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift when removeItem drops an earlier item.
		return position;
	}
	
	public void refreshItem(View view, int position) {
		if (selectionEnabled) {
			if (selectedPosition == position) {
				applySelectedStyle(view, position);
			} else {
				applyUnselectedStyle(view, position);
			}
		}
	}
}
