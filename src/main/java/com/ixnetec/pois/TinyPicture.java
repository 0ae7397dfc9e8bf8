/*
 * Screen that shows image folders in a grid and opens a folder screen when one is tapped. A
 * PicturePresenter reloads the folders on each resume and hands them back through
 * showImageFolders, which installs a new adapter each time. Item clicks arrive through onItemClick
 * and pass the folder path and name on to TinyPictureDir.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

import java.util.ArrayList;

public class TinyPicture extends BaseActivity implements View.OnClickListener,
		ImageAdapter.OnItemClickListener, PictureFolderView {
	@BindView(R.id.gw) GridView pictureResultViewGv;
	@BindView(R.id.n2) TitleBarTinyView tilteBar;

	private ImageAdapter imageAdapter;

	@Override
	protected Presenter createPresenter() {
		return createPicturePresenter();
	}

	protected PicturePresenter createPicturePresenter() {
		return new PicturePresenter(this);
	}

	@Override
	protected void initViews() {
		tilteBar.setmTitleDrawer(getResources().getString(R.string.ds), R.drawable.g4);
		tilteBar.setmBackImageOnClickListener(this);
		tilteBar.refresh();
	}

	@Override
	protected void onResume() {
		// Reloading on every resume lets the grid reflect folders that changed while another
		// screen was on top.
		super.onResume();
		((PicturePresenter)presenter).loadImageFolders();
	}

	@Override
	public void onClick(View view) {
		// Clicks from the title bar's back image close this screen.
		if (view.getId() == R.id.ba) {
			finish();
		}
	}

	@Override
	public void showImageFolders(ArrayList<ImageFolder> imageFolders) {
		// Each call replaces the previous adapter and registers this activity for item clicks
		// again.
		imageAdapter = new ImageAdapter(this, R.layout.co, imageFolders);
		imageAdapter.setOnItemClickListener(this);
		pictureResultViewGv.setAdapter(imageAdapter);
	}

	@Override
	public void onItemClick(String dirPath, String dirName) {
		Intent intent = new Intent(this, TinyPictureDir.class);
		intent.putExtra("dirPath", dirPath);
		intent.putExtra("dirName", dirName);
		openActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.aj;
	}

	@Override
	public Activity getActivity() {
		return this;
	}
}
