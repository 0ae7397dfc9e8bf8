/*
 * Screen that scans for junk files, lets the user pick groups to delete, then plays a cleaning
 * animation and shows a result panel. A JunkPresenter drives it through the JunkCleanView
 * callbacks. showGroups installs the adapter that the later callbacks rely on, scan progress
 * arrives through onScanStart and onScanUpdate, and selection changes show or hide the optimize
 * button. Tapping that button hands the selected items to the presenter and starts the Lottie
 * animation. Its listener callbacks hide the content, then reveal the result views and any
 * interstitial ad obtained through handleMessage.
 */
package com.ixnetec.pois;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

import java.util.ArrayList;

public class TinyJunkActivity extends BaseActivity implements Animator.AnimatorListener,
		View.OnClickListener, JunkCleanView {
	@BindView(R.id.at) LinearLayout advertContainer;
	@BindView(R.id.gf) LinearLayout llJunkCleanTop;
	@BindView(R.id.gn) LinearLayout llResultFiles;
	@BindView(R.id.go) LinearLayout llScaning;
	@BindView(R.id.gp) LinearLayout llSelectSize;
	@BindView(R.id.gq) LinearLayout llSelected;
	@BindView(R.id.gr) RelativeLayout llSmartClean;
	@BindView(R.id.gt) LottieAnimationView lottieAnimationView;
	@BindView(R.id.dy) ExpandableListView mListView;
	@BindView(R.id.kt) TextView mScanFilesSize;
	@BindView(R.id.kb) RelativeLayout rlContent;
	@BindView(R.id.n2) TitleBarTinyView tilteBar;
	@BindView(R.id.nn) TextView tvAudioSize;
	@BindView(R.id.ns) TextView tvCleaned;
	@BindView(R.id.o7) TextView tvOptimize;
	@BindView(R.id.o_) TextView tvPictureSize;
	@BindView(R.id.of) TextView tvScan;
	@BindView(R.id.oh) TextView tvSelectedSize;
	@BindView(R.id.op) TextView tvVideoSize;

	/**
	 * Assigned only in showGroups; refreshList, updateGroupItem, updateChild, onSelectionChanged
	 * and the optimize click all dereference it, so showGroups must have run first.
	 */
	private JunkExpandableAdapter groupAdapter;
	/**
	 * Filled by handleMessage once the interstitial is available and shown when the cleaning
	 * animation ends; it stays null if the message never comes.
	 */
	private FullScreenAd interstitialAd;

	@Override
	protected Presenter createPresenter() {
		return createJunkPresenter();
	}

	protected JunkPresenter createJunkPresenter() {
		return new JunkPresenter(this);
	}

	@Override
	protected void initViews() {
		tilteBar.setmTitleDrawer(getString(R.string.dg), R.drawable.g4);
		tilteBar.setmBackImageOnClickListener(this);
		tilteBar.refresh();

		// When the screen is launched with the junkFilesResult extra set to true, the scan is
		// skipped and the cleaning animation plays at once, leading to the result panel. Otherwise
		// the presenter loads the groups and starts scanning.
		if (getIntent() != null && getIntent().getBooleanExtra("junkFilesResult", false)) {
			lottieAnimationView.setAnimation("jc/data.json");
			lottieAnimationView.setImageAssetsFolder("jc/images/");
			lottieAnimationView.addAnimatorListener(this);
			lottieAnimationView.playAnimation();
		} else {
			((JunkPresenter)presenter).loadJunkData();
			((JunkPresenter)presenter).scanJunk();
		}

		// Both ads are requested on either path so that they can be ready by the time the result
		// panel appears.
		MemoryInfoManager.getInstance().getAdManager().loadAd(ChargingScene.HOME_TRASH_INTERSTITIAL);
		MemoryInfoManager.getInstance().getAdManager().loadAd(ChargingScene.HOME_TRASH_COMPLETED);
	}

	@Override
	public void handleMessage(Message message) {
		// Message codes are compared against resource ids. One code appends the completed-screen
		// ad view to the container when a view is returned; the other stores the interstitial for
		// onAnimationEnd.
		if (message.what == R.id.hl) {
			View view = MemoryInfoManager.getInstance()
					.getAdManager()
					.getAdView(ChargingScene.HOME_TRASH_COMPLETED);
			if (view != null) {
				advertContainer.addView(view);
			}
		} else if (message.what == R.id.hs) {
			interstitialAd = (FullScreenAd) MemoryInfoManager.getInstance()
					.getAdManager()
					.getAd(ChargingScene.HOME_TRASH_INTERSTITIAL);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on every resume, so values changed in preferences while the screen was hidden
		// appear when the user returns.
		tvVideoSize.setText(PreferenceManager.getInstance().getString("videoSize"));
		tvPictureSize.setText(PreferenceManager.getInstance().getString("imageFolders"));
		tvAudioSize.setText(PreferenceManager.getInstance().getString("audioSize"));
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.ba) {
			finish();
		}
	}

	@Override
	public void showGroups(ArrayList<JunkGroup> groups) {
		groupAdapter = new JunkExpandableAdapter(this, groups);
		mListView.setGroupIndicator(null);
		mListView.setChildIndicator(null);
		mListView.setAdapter(groupAdapter);
		animateListEntrance();
	}

	@Override
	public void setGroupExpanded(boolean isVisible, int groupPosition) {
		// Works as a toggle: false expands the group, true collapses it.
		if (!isVisible) {
			mListView.expandGroup(groupPosition);
		} else {
			mListView.collapseGroup(groupPosition);
		}
	}

	@Override
	public void refreshList() {
		groupAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSelectionChanged(int index) {
		// This null check skips all of the work once the bindings have been cleared.
		if (llSelected != null) {
			if (index == 0) {
				// When index is 0, the scanning row is swapped for the selected row after a 50 ms
				// delay.
				UiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						llSelected.setVisibility(View.VISIBLE);
						llScaning.setVisibility(View.INVISIBLE);
					}
				}, 50);

				// The optimize button is revealed only if the selected-size label holds something
				// other than empty or the zero-size text. For example, "12 MB" shows the button,
				// while "0B" leaves it hidden.
				if (!TextUtils.isEmpty(tvSelectedSize.getText().toString()) &&
						!tvSelectedSize.getText().toString().trim().equals("OB") &&
						!tvSelectedSize.getText().toString().trim().equals("0B")) {
					if ((tvOptimize.getVisibility() == View.GONE)) {
						tvOptimize.setVisibility(View.VISIBLE);
						tvOptimize.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
					}
				}
			}
			groupAdapter.deselectGroup(index);
		}
	}

	@Override
	public void showTotalSize(String totalSize) {
		llSelectSize.setVisibility(View.VISIBLE);
		mScanFilesSize.setText(totalSize);
	}

	@Override
	public void onScanStart(JunkItem result) {
		// A new scan hides the selection row and shows the item's title as progress text.
		llSelected.setVisibility(View.GONE);
		llScaning.setVisibility(View.VISIBLE);
		tvScan.setText(result.getTitle());
	}

	@Override
	public void onScanUpdate(JunkItem result) {
		llScaning.setVisibility(View.VISIBLE);
		tvScan.setText(result.getName());
	}

	@Override
	public void updateGroupItem(int groupPosition, String newSize) {
		groupAdapter.setGroupSize(groupPosition, newSize);
	}

	@Override
	public void updateChild(ScanResult childItem) {
		groupAdapter.setScanResult(childItem);
	}

	private void animateListEntrance() {
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.a1);
		// The delay of 0.5 is a fraction of the child animation's duration, so each row starts
		// halfway through the previous row's animation.
		controller.setDelay(0.5f);
		mListView.setLayoutAnimation(controller);
		mListView.scheduleLayoutAnimation();
	}

	@Override
	public void updateSelectedSize(String sizeStr, long selectedSize) {
		tvSelectedSize.setText(sizeStr);

		// Because selectedSize is a long, this range holds only for 0. With 0, a visible button is
		// hidden with the a6 animation; with 2048, a hidden button is shown with a5; a negative
		// value changes nothing.
		if ((selectedSize < 0.000001) && (selectedSize > -0.000001)) {
			if (tvOptimize.getVisibility() == View.VISIBLE) {
				tvOptimize.setVisibility(View.GONE);
				tvOptimize.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a6));
			}
		} else {
			if ((selectedSize > 0) && (tvOptimize.getVisibility() == View.GONE)) {
				tvOptimize.setVisibility(View.VISIBLE);
				tvOptimize.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
			}
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// While the animation runs, the back button is disabled and the content is hidden; in
		// result mode the cleaned label is hidden as well.
		tilteBar.setmBackImageClickable(false);
		lottieAnimationView.setVisibility(View.VISIBLE);
		rlContent.setVisibility(View.GONE);

		if (getIntent() != null && getIntent().getBooleanExtra("junkFilesResult", false)) {
			tvCleaned.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Bound views are null once the bindings have been cleared
		if (llJunkCleanTop != null) {
			tilteBar.setmBackImageClickable(true);
			lottieAnimationView.setVisibility(View.GONE);

			try {
				// The label reads "Cleaned " followed by the selected-size text, for example
				// "Cleaned 12 MB". Any exception is swallowed so the result panel still appears.
				tvCleaned.setText("Cleaned " + tvSelectedSize.getText().toString());
			} catch (Exception e) {
			}

			llJunkCleanTop.setVisibility(View.VISIBLE);
			llJunkCleanTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
			llResultFiles.setVisibility(View.VISIBLE);
			llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));

			// The smart-clean panel is removed when the config asks for it.
			if (MemoryInfoManager.getInstance().getConfig().shouldHideSmartClean()) {
				llSmartClean.setVisibility(View.GONE);
			}

			if (interstitialAd != null) {
				interstitialAd.show();
			}

			onResultShown();
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		onExit();
	}

	@OnClick({ R.id.o7, R.id.oo, R.id.nm, R.id.o9, R.id.nr, R.id.oj }) public void onViewClicked(
			View view) {
		switch (view.getId()) {
		case R.id.nm:
			openAudioCleaner();
			break;
		case R.id.nr:
			openMemoryBoost();
			break;
		// Starts cleaning the adapter's selected items and records the junkFilesIntercal flag. It
		// then plays the same animation used in result mode, so the listener callbacks lead on to
		// the result panel.
		case R.id.o7:
			((JunkPresenter)presenter).cleanJunk(groupAdapter.getSelectedItems());
			PreferenceManager.getInstance().putBoolean("junkFilesIntercal", true);

			lottieAnimationView.setAnimation("jc/data.json");
			lottieAnimationView.setImageAssetsFolder("jc/images/");
			lottieAnimationView.addAnimatorListener(this);
			lottieAnimationView.playAnimation();
			break;
		case R.id.o9:
			openPictureCleaner();
			break;
		case R.id.oj:
			// The panel is set to GONE only when the a6 animation ends, so the animation stays
			// visible while it plays.
			final Animation animation = AnimationUtils.loadAnimation(this, R.anim.a6);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					llSmartClean.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});

			llSmartClean.startAnimation(animation);
			break;
		case R.id.oo:
			openVideoCleaner();
			break;
		}
	}

	private void openMemoryBoost() {
		// Unless the memoryBoosterInterval preference is set, boost mode 2 is selected and
		// TinyBoost opens with the stored app-list flag and memory ratio (default 0). Otherwise
		// TinyBooster opens. This screen finishes in both cases.
		if (!PreferenceManager.getInstance().getBoolean("memoryBoosterInterval", false)) {
			((JunkPresenter)presenter).setBoostMode(2);
			Intent boostIntent = new Intent(this, TinyBoost.class);
			boostIntent.putExtra("isAppInfoList",
					PreferenceManager.getInstance().getBoolean("SPisAppInfoList", false));
			boostIntent.putExtra("memoryRatio",
					PreferenceManager.getInstance().getInt("SPmemoryRatio", 0));
			openActivity(boostIntent);
			finish();
		} else {
			openActivity(new Intent(this, TinyBooster.class));
			finish();
		}
	}

	private void openVideoCleaner() {
		openActivity(new Intent(this, TinyVideo.class));
	}

	private void openAudioCleaner() {
		openActivity(new Intent(this, TinyAudio.class));
	}

	private void openPictureCleaner() {
		openActivity(new Intent(this, TinyPicture.class));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ae;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void release() {
	}
}
