/*
 * Holds the icon and label views of one dashboard item, found by id once in the constructor so
 * DashboardAdapter can set the image and text directly.
 */
package ir.syvinix.hefzequran.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.syvinix.hefzequran.R;

public class DashboardHolder {
	final DashboardAdapter adapter;
	ImageView icon;
	TextView label;
	
	public DashboardHolder(DashboardAdapter adapter,View v) {
		this.adapter = adapter;
		icon = v.findViewById(R.id.item_dashboard_img);
		label = v.findViewById(R.id.item_dashboard_text);
	}
}
