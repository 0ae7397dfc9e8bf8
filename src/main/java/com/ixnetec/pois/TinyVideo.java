/*
 * Lists video files in a RecyclerView and lets the user play one or delete the selected ones. A
 * VideoPresenter loads the videos and reports back through showVideos, updateDeleteButton and
 * onFilesDeleted. This screen holds the adapter, which owns the items and the selection. Deleting
 * goes through a confirmation dialog and shows a progress wheel until the presenter reports the
 * deleted paths; those paths are then removed from the adapter. Views are injected by the
 * generated ButterKnife binding.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

import java.util.HashSet;
import java.util.List;

public class TinyVideo extends BaseActivity implements View.OnClickListener,BaseRecyclerAdapter.OnItemClickListener,VideoListView{

    @BindView(R.id.n2)
    TitleBarTinyView tilteBar;
    @BindView(R.id.gy)
    RecyclerView mRecycView;
    @BindView(R.id.cu)
    TextView mDelete;
    @BindView(R.id.jn)
    ProgressWheelTiny pbJunk;

    private FileListAdapter adapter;
    private Animation showAnimation;
    private Animation hideAnimation;

    @Override
    protected Presenter createPresenter() {
        return createVideoPresenter();
    }

    /**
     * Subclasses may override this, but the other methods cast presenter to VideoPresenter, so it
     * must return one.
     */
    protected VideoPresenter createVideoPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aq;
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dt), R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // Both animations are loaded before the presenter is asked to load videos, so
        // updateDeleteButton can use them.
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        ((VideoPresenter) presenter).loadVideos();
    }

    @Override
    public void onClick(View v) {
        // Only clicks from the view with id ba close the screen.
        if (v.getId() == R.id.ba)
            finish();
    }

    @Override
    public void showVideos(List<ScanFileInfo> videos) {
        // Each call builds a fresh layout manager and adapter, replacing any earlier list and its
        // selection.
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FileListAdapter(this, videos);
        adapter.setOnItemClickListener(this);
        mRecycView.setAdapter(adapter);
        playLayoutAnimation();
    }

    @Override
    public void updateDeleteButton(SelectionChangedEvent update) {
        // The button is shown when any or all items are selected and it is hidden. It is hidden
        // when neither holds and it is visible. The visibility checks keep the animations from
        // replaying on every selection change.
        if (update.isAnySelected() && mDelete.getVisibility() == View.GONE || update.isAllSelected() && mDelete.getVisibility() == View.GONE) {
            mDelete.setVisibility(View.VISIBLE);
            mDelete.startAnimation(showAnimation);

        } else if (!update.isAnySelected() && !update.isAllSelected() && mDelete.getVisibility() == View.VISIBLE) {
            mDelete.startAnimation(hideAnimation);
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFilesDeleted(HashSet<String> result) {
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();
        // Only the paths in result are removed from the adapter; the success dialog is shown
        // first.
        adapter.removeSelected(result);

    }

    /**
     * Reached through the binding's debouncing click listener on the delete view.
     */
    @OnClick(R.id.cu)
    public void onViewClicked() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // The wheel stays visible until onFilesDeleted hides it.
                        pbJunk.setVisibility(View.VISIBLE);
                        ((VideoPresenter) presenter).deleteFiles(adapter.getSelectedPaths());
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter parent, GroupedViewHolder view, int position, int id) {
        // id, not position, indexes the adapter items. Any exception, such as an out-of-range
        // index, is swallowed and the tap does nothing.
        try {
            ((VideoPresenter) presenter).playVideo(adapter.getItems().get(id).getPath());
        }catch (Exception e){

        }

    }

    @Override
    public Activity getActivity() {
        // Gives the VideoListView contract access to this screen as an Activity.
        return this;
    }


    private void playLayoutAnimation() {
        // Setting and scheduling the layout animation after the adapter is attached makes the new
        // rows animate in on the next layout.
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(this, R.anim.a1);
        mRecycView.setLayoutAnimation(animationController);
        mRecycView.scheduleLayoutAnimation();
    }


}
