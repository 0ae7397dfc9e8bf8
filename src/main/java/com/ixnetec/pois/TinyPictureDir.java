/*
 * Shows the pictures of one directory in a grid, lets the user pick some and delete them, and
 * opens a full-screen viewer when a cell is tapped. initViews sets up the title and the disabled
 * delete button, then asks PictureDirPresenter to load. The presenter answers through the
 * PictureDirView callbacks: showPictures builds the adapter, updateDeleteCount enables or resets
 * the button, and onDeleteSuccess ends a deletion. The adapter stays null until showPictures runs,
 * so tapping a cell, deleting and onDeleteSuccess all depend on that callback having come first.
 */
package com.ixnetec.pois;

import com.tiny.tool.team.booster.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

import java.util.HashSet;
import java.util.List;

public class TinyPictureDir extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PictureDirView {
    /**
     * View fields are filled by TinyPictureDir_ViewBinding from the layout returned by
     * getLayoutId, and are cleared again when it unbinds.
     */
    @BindView(com.tiny.tool.team.booster.R.id.n2)
    TitleBarTinyView tilteBar;
    @BindView(com.tiny.tool.team.booster.R.id.ny)
    TextView tvDelete;
    @BindView(com.tiny.tool.team.booster.R.id.ec)
    GridView mGridView;
    @BindView(com.tiny.tool.team.booster.R.id.jn)
    ProgressWheelTiny pbJunk;
    /**
     * Created in showPictures and used by onItemClick, onViewClicked and onDeleteSuccess to read
     * items, selected paths and removals.
     */
    private ImageSelectAdapter adapter;

    @Override
    protected int getLayoutId() {
        return com.tiny.tool.team.booster.R.layout.ak;
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected PictureDirPresenter buildPresenter() {
        return new PictureDirPresenter(this);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // The title comes from the "dirName" extra and is null when the extra is absent.
        tilteBar.setmTitleDrawer(intent.getStringExtra("dirName"), com.tiny.tool.team.booster.R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // The button stays inert until updateDeleteCount reports a nonzero selection count.
        tvDelete.setClickable(false);
        mGridView.setOnItemClickListener(this);
        ((PictureDirPresenter) presenter).loadPictures();
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back image id is handled here; any other id is ignored.
        int i = v.getId();
        if (i == com.tiny.tool.team.booster.R.id.ba) {
            finish();
        }
    }

    @Override
    public void showPictures(List<ScanFileInfo> pictureDirs) {
        // Each call replaces the adapter, so any selection held by the previous adapter is
        // dropped.
        adapter = new ImageSelectAdapter(this, com.tiny.tool.team.booster.R.layout.cl, pictureDirs);
        mGridView.setAdapter(adapter);
    }

    @Override
    public void updateDeleteCount(DeleteCountInfo deleteCountInfo) {
        // A count of 3 makes the button clickable, highlighted and labelled "<label>( 3 )". A
        // count of 0 restores the disabled look.
        if (deleteCountInfo.getCount() != 0) {
            tvDelete.setClickable(true);
            tvDelete.setTextColor(getResources().getColor(com.tiny.tool.team.booster.R.color.bu));
            tvDelete.setText(getResources().getString(com.tiny.tool.team.booster.R.string.cn) + "( " + deleteCountInfo.getCount() + " )");
        } else {
            resetDeleteButton();
        }
    }

    @Override
    public void onDeleteSuccess(final HashSet<String> paths) {
        // Hides the progress wheel that onViewClicked showed when deletion started.
        pbJunk.setVisibility(View.GONE);
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();
        // Removes only the reported paths from the grid, then disables the button whatever
        // selection may remain.
        adapter.removeItems(paths);
        resetDeleteButton();
    }

    /**
     * Restores the state set in initViews: not clickable, grey colour, and the label without a
     * count.
     */
    private void resetDeleteButton() {
        tvDelete.setClickable(false);
        tvDelete.setTextColor(getResources().getColor(com.tiny.tool.team.booster.R.color.e0));
        tvDelete.setText(getResources().getString(com.tiny.tool.team.booster.R.string.cn));
    }

    /**
     * Also wired by the binding class through a debouncing click listener.
     */
    @OnClick(com.tiny.tool.team.booster.R.id.ny)
    public void onViewClicked() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The dialog closes before the wheel appears, and the wheel stays until
                        // onDeleteSuccess hides it.
                        sDialog.dismiss();
                        pbJunk.setVisibility(View.VISIBLE);
                        //点击删除按钮，删除图片
                        ((PictureDirPresenter) presenter).deleteSelected(adapter.getSelectedPaths());
                    }
                }).show();

    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach the Activity through the PictureDirView interface.
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The path goes in the "detailShowPath" extra, which TinyPictureShow.loadImage reads.
        final Intent intent = new Intent(this,TinyPictureShow.class);
        intent.putExtra("detailShowPath", adapter.getItem(position).getPath());
        openActivity(intent);
    }
}
