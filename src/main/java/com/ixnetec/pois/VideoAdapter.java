/*
 * Binds installed-app rows showing icon, version, size and install time, with a button that asks
 * to uninstall the app; removePackage then drops the row for a removed package.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.view.View;

import com.tiny.tool.team.booster.R;

import java.util.ArrayList;

public class VideoAdapter extends BaseRecyclerAdapter<AppInfo> {

    public VideoAdapter(Context mContext, int layoutId, ArrayList<AppInfo> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    protected void bindItem(GroupedViewHolder holder, final AppInfo appInfo, int position) {
        holder.setImage(R.id.fb, appInfo.getIcon())
                .setText(R.id.ni, appInfo.getVersion())
                .setText(R.id.nj, SizeFormatter.format(appInfo.getSize()).toString())
                .setText(R.id.nh, DateFormatter.format(appInfo.getInstallTime()));
        holder.getView(R.id.om).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row stays in the list here; it goes only when removePackage is called.
                PackageUtils.uninstall(appInfo.getPackageName());
            }
        });
    }

    public void removePackage(String packageName) {
        for (int i = 0; i < dataList.size(); i++) {
            // The argument is matched against "package:" plus the name, so a caller passes a
            // string like "package:a.b", not the bare name.
            if (("package:" + dataList.get(i).getPackageName()).equals(packageName)) {
                dataList.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

}
