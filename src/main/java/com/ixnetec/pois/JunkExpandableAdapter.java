/*
 * Adapter for an expandable list whose groups are JunkGroup objects holding ItemWrapper children,
 * each wrapping a JunkItem. A group row shows its title and size text, plus a check icon or, while
 * loading, a progress wheel. Tapping the click area posts a GroupExpandEvent for a bus subscriber
 * to act on. Tapping the select area copies the group's new flag to all its children. Child rows
 * choose their icon and name by wrapper type and toggle only their own flag. Scan results come in
 * through setScanResult, and loading state and size text through selectAll, deselectGroup and
 * setGroupSize.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.ProgressWheelTiny;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list adapter over junk groups. Selection changes recompute the total and post it as a
 * TotalSizeEvent.
 */
public class JunkExpandableAdapter extends BaseExpandableListAdapter
{
    private Context context;
    private List<JunkGroup> groups;
    /**
     * Cached from the context to resolve app icons and labels in child rows.
     */
    private PackageManager packageManager;

    public JunkExpandableAdapter(Context context, List<JunkGroup> groups) {
        this.context = context;
        this.groups = groups;
        packageManager = context.getPackageManager();
    }

    @Override
    public int getGroupCount() {
        // A null group list reports zero groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no child list yet reports zero children.
        if(groups.get(groupPosition).getChildren() == null){
            return 0;
        }
        return groups.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // View-holder reuse: views are inflated and looked up once, then read back from the tag on
        // recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ck, parent, false);
            holder = new GroupViewHolder();
            holder.headerLayout = convertView.findViewById(R.id.kf);
            holder.selectLayout = convertView.findViewById(R.id.kk);
            holder.arrowIcon = convertView.findViewById(R.id.fg);
            holder.checkIcon = convertView.findViewById(R.id.fa);
            holder.progressWheel = convertView.findViewById(R.id.jn);
            holder.titleText = convertView.findViewById(R.id.ol);
            holder.sizeText = convertView.findViewById(R.id.o6);
            holder.clickLayout = convertView.findViewById(R.id.gd);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // The arrow view is null-checked, so a layout without it still binds, and its drawable
        // follows the expanded state.
        if (holder.arrowIcon != null) {
            holder.arrowIcon.setImageDrawable(context.getResources().getDrawable(
                    isExpanded ? R.drawable.hi : R.drawable.gs));
        }

        final JunkGroup junkGroup = groups.get(groupPosition);
        holder.titleText.setText(junkGroup.getTitle());
        holder.sizeText.setText(junkGroup.getSizeText());
        // While a group loads, the check icon is hidden and the progress wheel shown, and
        // otherwise the reverse.
        holder.checkIcon.setVisibility(junkGroup.isLoading() ? View.GONE : View.VISIBLE);
        // A group whose size text is "0B" shows unchecked regardless of its selected flag.
        if(junkGroup.getSizeText().equals("0B")) {
            holder.checkIcon.setSelected(false);
        }else {
            holder.checkIcon.setSelected(junkGroup.isSelected());
        }
        holder.progressWheel.setVisibility(junkGroup.isLoading() ? View.VISIBLE : View.GONE);

        // The expand tap is only reported on the bus, carrying the expanded state captured at bind
        // time. This adapter does not expand or collapse groups itself.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupExpandEvent event = new GroupExpandEvent(isExpanded,groupPosition);
                RxBus.getInstance().post(event);
            }
        });
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the group flag and then gives every child that same flag, so a partly
                // selected group becomes fully selected or fully cleared.
                junkGroup.setSelected(!junkGroup.isSelected());
                if (junkGroup.getChildren() != null) {
                    if (junkGroup.isSelected()) {
                        for (int i = 0; i < junkGroup.getChildren().size(); i++) {
                            ItemWrapper junkChild = junkGroup.getChild(i);
                            junkChild.setSelected(true);
                        }
                    } else {
                        for (int i = 0; i < junkGroup.getChildren().size(); i++) {
                            ItemWrapper junkChild = junkGroup.getChild(i);
                            junkChild.setSelected(false);
                        }
                    }
                }
                groups.set(groupPosition, junkGroup);
                // The total is recomputed and posted, then the list rebinds so the group and child
                // check icons redraw.
                updateTotalSize();
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cj, parent, false);
            holder = new ChildViewHolder();
            holder.container = convertView.findViewById(R.id.g8);
            holder.iconLayout = convertView.findViewById(R.id.ke);
            holder.selectLayout = convertView.findViewById(R.id.kj);
            holder.checkIcon = convertView.findViewById(R.id.fo);
            holder.iconImage = convertView.findViewById(R.id.fm);
            holder.nameText = convertView.findViewById(R.id.o5);
            holder.sizeText = convertView.findViewById(R.id.ob);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Binding and listeners are applied only when the wrapper holds an item.
        final ItemWrapper wrapper = groups.get(groupPosition).getChild(childPosition);
        final JunkItem junkItem = wrapper.getItem();

        if(junkItem!=null){
            // Child sizes use SizeFormatter text rather than the two-decimal MB rounding of the
            // grouped adapters.
            holder.sizeText.setText(SizeFormatter.format(junkItem.getSize()).toString());
            holder.checkIcon.setSelected(wrapper.isSelected());

            // Types 1 and 2 load a thumbnail from the item's file path. Type 0 resolves an app
            // icon and label from the package name. Any other type uses a fixed drawable and the
            // item's name.
            if (wrapper.getType() == 1 || wrapper.getType() == 2) {
                ImageLoader.with(context).load(new File(junkItem.getPath())).asThumbnail().into(holder.iconImage);
                holder.nameText.setText(junkItem.getName());
            } else if (wrapper.getType() == 0) {
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(junkItem.getPackageName(), 0);
                    Drawable drawable = applicationInfo.loadIcon(packageManager);
                    String name = applicationInfo.loadLabel(packageManager).toString();
                    holder.iconImage.setImageDrawable(drawable);
                    holder.nameText.setText(name);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.logError(e);
                    holder.nameText.setText(junkItem.getName());
                    holder.iconImage.setImageResource(cn.pedant.SweetAlert.R.drawable.ic_launcher);
                }
            } else {
                holder.nameText.setText(junkItem.getName());
                holder.iconImage.setImageResource(R.drawable.gz);
            }

            final ChildViewHolder finalHolder = holder;
            // A child tap toggles only this wrapper and updates its icon directly, without
            // notifyDataSetChanged, and leaves the group's flag as it was.
            holder.selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wrapper.setSelected(!wrapper.isSelected());
                    finalHolder.checkIcon.setSelected(wrapper.isSelected());
                    updateTotalSize();
                }
            });
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds a group row's views, found once per inflated view and kept in its tag.
     */
    static class GroupViewHolder {
        RelativeLayout headerLayout;
        RelativeLayout selectLayout;
        ImageView arrowIcon;
        ImageView checkIcon;
        ProgressWheelTiny progressWheel;
        TextView titleText;
        TextView sizeText;
        LinearLayout clickLayout;
    }

    /**
     * Holds a child row's views, cached the same way.
     */
    static class ChildViewHolder {
        LinearLayout container;
        RelativeLayout iconLayout;
        RelativeLayout selectLayout;
        ImageView checkIcon;
        ImageView iconImage;
        TextView nameText;
        TextView sizeText;
    }

    /**
     * Sums the sizes of selected children that hold an item across all groups, skipping groups
     * without a child list. For example, selected children of 1,024 and 2,048 bytes post 3,072
     * together with its SizeFormatter text.
     */
    private void updateTotalSize(){
        long total = 0;
        for(int i = 0 ;i<groups.size() ; i++){
            JunkGroup junkGroup = groups.get(i);
            if(junkGroup.getChildren()!=null) {
                for (ItemWrapper junkChild : junkGroup.getChildren()) {
                    if(junkChild.isSelected() && junkChild.getItem()!=null){
                        total += junkChild.getItem().getSize();
                    }
                }
            }
        }
        TotalSizeEvent event = new TotalSizeEvent(SizeFormatter.format(total).toString(),total);
        RxBus.getInstance().post(event);
    }

    /**
     * Marks every group as loading, so each row shows the progress wheel instead of the check
     * icon, and changes no selection flag.
     */
    public void selectAll(){
        for(int i = 0 ;i<groups.size() ; i++){
            JunkGroup junkGroup = groups.get(i);
            junkGroup.setLoading(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Ends loading for one group, which brings its check icon back, and leaves selection
     * unchanged.
     */
    public void deselectGroup(int index){
        JunkGroup junkGroup = groups.get(index);
        junkGroup.setLoading(false);
        notifyDataSetChanged();
    }

    /**
     * Sets a group's displayed size text, and a value of "0B" makes its check icon show unchecked.
     */
    public void setGroupSize(int groupIndex,String sizeInfo){
        JunkGroup junkGroup = getGroupAt(groupIndex);
        junkGroup.setSizeText(sizeInfo);
        notifyDataSetChanged();
    }

    public JunkGroup getGroupAt(int groupIndex){
        return groups.get(groupIndex);
    }

    /**
     * Matches the result to groups by index: each child list the result returns for index i goes
     * through group i's addChild, and a null list leaves that group untouched. The total is then
     * recomputed and the list rebound.
     */
    public void setScanResult(ScanResult intermediate){
        for(int i = 0 ;i<groups.size() ; i++){
            JunkGroup junkGroup = groups.get(i);
            ArrayList<ItemWrapper> junkChildren = intermediate.getChildren(i);
            if(junkChildren!=null){
                for(int i2 = 0 ;i2<junkChildren.size() ; i2++){
                    junkGroup.addChild(junkChildren.get(i2));
                }
            }
            groups.set(i, junkGroup);
        }
        updateTotalSize();
        notifyDataSetChanged();
    }

    public List<JunkGroup> getGroups() {
        return groups;
    }

    /**
     * The selected items of every group, for cleaning.
     */
    public ArrayList<ItemWrapper> getSelectedItems() {
        // Collects only selected wrappers that hold an item, in group order and then child order.
        ArrayList<ItemWrapper> selected = new ArrayList<>();
        for (JunkGroup junkGroup : groups) {
            for (ItemWrapper child : junkGroup.getChildren()) {
                if (child.isSelected() && child.getItem() != null) {
                    selected.add(child);
                }
            }
        }
        return selected;
    }
}
