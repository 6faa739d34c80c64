/*
 * Home-screen activity that asks the package manager for every activity matching MAIN plus
 * LAUNCHER and shows them in a grid, each cell a TextView with the app's label and its icon above
 * it. The adapter holds the ResolveInfo list returned by the query, and the click listener reads
 * the tapped ResolveInfo back from the adapter to build an explicit intent for that activity. The
 * list is queried once in onCreate, so apps installed later appear only when the activity is
 * created again.
 */
package com.hd.kangaroo.ios7;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * 桌面：显示手机上所有可启动的应用，点击启动
 */
public class Launcher extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
		final PackageManager pm = getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		GridView workspace = findViewById(R.id.workspace);
		// Resource id 0 is passed because getView is overridden and builds its own view, so the
		// adapter never inflates a layout.
		workspace.setAdapter(new ArrayAdapter<ResolveInfo>(this, 0, pm.queryIntentActivities(mainIntent, 0)) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is reused and fully overwritten below, so no text or icon from
				// its previous position survives.
				TextView icon = convertView != null ? (TextView) convertView : new TextView(getContext());
				ResolveInfo info = getItem(position);
				icon.setGravity(Gravity.CENTER_HORIZONTAL);
				icon.setText(info.loadLabel(pm));
				icon.setCompoundDrawablesWithIntrinsicBounds(null, info.loadIcon(pm), null, null);
				return icon;
			}
		});
		workspace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item at the clicked position is the same ResolveInfo the adapter shows
				// there.
				ActivityInfo app = ((ResolveInfo) parent.getItemAtPosition(position)).activityInfo;
				Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setComponent(new ComponentName(app.packageName, app.name));
				// Starts the chosen app in its own task rather than stacking it on the launcher's
				// task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
	}
}
