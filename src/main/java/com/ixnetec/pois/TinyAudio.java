/*
 * Lists audio files in a RecyclerView, lets the user confirm and delete the selected ones, and
 * opens a file on tap. The MusicPresenter from createPresenter loads the list in initViews and
 * answers through showMusics. Deletion goes from onViewClicked through a confirm dialog to the
 * presenter, which reports back in onDeleted. Selection updates arrive at onCheckedChanged, which
 * slides the delete button in or out.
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
import com.ixnetec.pois.bean.Music;
import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Lists music files and lets the user select and delete them. The presenter loads, deletes and
 * plays, and reports back through MusicView.
 */
public class TinyAudio extends BaseActivity implements View.OnClickListener,
        BaseRecyclerAdapter.OnItemClickListener, MusicView {


    @BindView(R.id.n2)
    TitleBarTinyView tilteBar;
    @BindView(R.id.gy)
    RecyclerView mRecycView;
    @BindView(R.id.cu)
    TextView mDelete;
    @BindView(R.id.jn)
    ProgressWheelTiny pbJunk;
    /**
     * Built in showMusics, so it is null until the presenter delivers a list. onDeleted, item taps
     * and the delete confirmation all read it.
     */
    private MusicAdapter adapter;
    /**
     * Loaded once in initViews and reused for every show and hide of the delete button.
     */
    private Animation showAnimation;
    private Animation hideAnimation;


    @Override
    protected Presenter createPresenter() {
        return createMusicPresenter();
    }

    /**
     * Protected so a subclass can supply a different MusicPresenter. createPresenter returns
     * whatever this gives.
     */
    protected MusicPresenter createMusicPresenter() {
        return new MusicPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    protected void initViews() {

        // onClick finishes the activity only for the R.id.ba view.
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dr),R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);

        ((MusicPresenter) presenter).loadMusic();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ba:
                finish();
                break;
        }

    }

    @Override
    public void showMusics(ArrayList<Music> photos) {
        // Each call replaces the layout manager and adapter, so a reload resets the list and its
        // selection and replays the layout animation.
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicAdapter(this, photos);
        adapter.setOnItemClickListener(this);
        mRecycView.setAdapter(adapter);
        setupLayoutAnimation();

    }

    @Override
    public void onCheckedChanged(SelectionChangedEvent CountCheckedModel) {
        // Shows the button only while it is GONE and something is selected. It hides the button
        // only while it is VISIBLE and nothing is selected. Repeated events in the same state
        // therefore do not restart either animation.
        if ((CountCheckedModel.isAnySelected() && mDelete.getVisibility() == View.GONE) || (CountCheckedModel.isAllSelected() && mDelete.getVisibility() == View.GONE)) {
            mDelete.setVisibility(View.VISIBLE);
            mDelete.startAnimation(showAnimation);
        } else if (!CountCheckedModel.isAnySelected() && !CountCheckedModel.isAllSelected() && mDelete.getVisibility() == View.VISIBLE) {
            mDelete.startAnimation(hideAnimation);
            mDelete.setVisibility(View.GONE);

        }
    }

    @Override
    public void onDeleted(HashSet<String> paths) {

        // Hides the progress wheel that was shown when the deletion was confirmed.
        pbJunk.setVisibility(View.GONE);

        new SweetAlertDialog(TinyAudio.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();


        // Drops only the paths the presenter reports as deleted.
        adapter.removeItems(paths);

    }

    private void setupLayoutAnimation() {

        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.a1);

        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    /**
     * Carries no ids here; the generated binding attaches this method to the R.id.cu delete
     * button.
     */
    @OnClick()
    public void onViewClicked() {

        new SweetAlertDialog(TinyAudio.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        // Shows the progress wheel before handing the selected paths to the
                        // presenter; onDeleted hides it again.
                        sDialog.dismiss();
                        pbJunk.setVisibility(View.VISIBLE);
                        ((MusicPresenter) presenter).delete(adapter.getSelectedPaths());
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter photoAdapter,GroupedViewHolder holder, int color, int position) {

        // Any exception, such as a position outside the list, is swallowed, so a bad tap does
        // nothing.
        try {
            ((MusicPresenter) presenter).openFile(adapter.getMusicList().get(position).getPath());

        } catch (Exception e) {

        }

    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity through the MusicView contract.
        return this;
    }
}
