/*
 * Abstract fragment base that holds shared singleton clients, a list of video stream views and
 * callbacks taken from the host activity. Lifecycle order drives setup: onAttach stores the
 * activity and any listener interfaces it implements, and onCreate requires a "role" argument and
 * builds the loading popup. onCreateView inflates getLayoutId, binds views and builds the option
 * dialog, then onViewCreated runs onInitViews, hands the stream list to the adapter if one is set,
 * and calls initData. onDestroyView unbinds views and clears the streams. Subclasses supply the
 * layout, views, data loading and stream updates.
 */
package com.bokecc.ccsskt.example.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bokecc.ccsskt.example.adapter.VideoAdapter;
import com.bokecc.ccsskt.example.entity.VideoStreamView;
import com.bokecc.sskt.base.CCAtlasClient;

import app.doc.DocManager;
import app.callback.FollowControlListener;
import app.callback.StreamProvider;
import app.callback.TopBottomToggleListener;
import app.callback.VideoClickListener;
import app.ballot.popup.LoadingPopup;
import app.core.room.ui.popup.OptionDialog;
import app.support.PreferenceStore;
import app.api.LianMaiManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import java.util.concurrent.CopyOnWriteArrayList;

public  abstract  class BaseFragment extends Fragment {
    public CCAtlasClient mAtlasClient = CCAtlasClient.getInstance();
    public DocManager mSettings = DocManager.getInstance();
    public LianMaiManager mEventLogger = LianMaiManager.getInstance();
    public EventBus mEventCenter = EventBus.getDefault();
    public PreferenceStore mSkinHelper = PreferenceStore.getInstance();
    /**
     * Lets toasts and dialog dismissal be requested from any thread, since the work is run later
     * on the UI thread.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write, so the loops in switchToBack and switchToFront walk a snapshot while other
     * threads add or remove streams.
     */
    public CopyOnWriteArrayList<VideoStreamView> mVideoStreams = new CopyOnWriteArrayList<>();
    /**
     * View相关的实例变量
     */
    public  VideoAdapter mAdapter;
    public View mInflatedView;
    public View mRootView;
    public LoadingPopup mLoadingDialog;
    public boolean mViewInitialized = false;
    /**
     * Each stream's front flag is set to the negation of this value.
     */
    public boolean mBackMode = false;
    public int mRole;
    public  OptionDialog mOptionDialog;
    // 1: 初始, 2: 视图已创建, 3: 视图已销毁
    public int mViewState = 1;
    /**
     * Set to 2 in onViewCreated and never reset here, unlike mViewState, which goes to 3 on
     * destroy.
     */
    public int mInitState = 1;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder mUnbinder;

    public FollowControlListener mFollowControlListener;
    public StreamProvider mStreamProvider;
    public TopBottomToggleListener mTopBottomToggleListener;
    public VideoClickListener mVideoClickListener;

    public abstract void initViews();

    /**
     * Empty hooks that subclasses may override.
     */
    public  void onPreInit(){

    }

    public void onShow() {

    }

    public void onHide() {

    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * Static accessor read by the runnable in dismissLoadingDialog.
     */
    public static LoadingPopup getLoadingDialog(BaseFragment baseFragment) {
        return baseFragment.mLoadingDialog;
    }


    public void onInitViews() {

    }


    /**
     * 显示土司
     */
    public void showToast(String msg) {
        // Skips empty or null messages and detached fragments, because the activity is the toast's
        // context.
        if (TextUtils.isEmpty(msg) || mActivity == null) {
            return;
        }
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The activity check in showToast runs only when the posted runnable executes on the main
     * looper.
     */
    public void postToast(final String msg) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }



    /**
     * 清除视频列表
     */
    public void clearVideoStreams() {
        // Clears the fragment's list first, then the adapter's own data if an adapter was set.
        if (mVideoStreams != null) {
            mVideoStreams.clear();
            if (mAdapter != null) {
                mAdapter.clear();
            }
        }
    }

    public void dismissLoadingDialog() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The popup field is read when the runnable runs, which is the one created in
                // onCreate.
                getLoadingDialog(BaseFragment.this).dismiss();
            }
        });
    }

    public void showLoadingDialog() {
       // Needs onCreate (popup) and onCreateView (root view) to have run; it runs on the calling
       // thread.
       mLoadingDialog.show(mRootView);
    }


    public void switchToBack() {
        mBackMode = true;
        // Setting back mode makes every stream's front flag false; the adapter is then redrawn, so
        // setAdapter must have been called.
        for (VideoStreamView stream : mVideoStreams) {
            stream.setFront(!mBackMode);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void switchToFront() {
        mBackMode = false;
        // Clearing back mode makes every stream's front flag true before the adapter redraws.
        for (VideoStreamView stream : mVideoStreams) {
            stream.setFront(!mBackMode);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called from onCreateView, so a new dialog with these three options is built each time the
     * view is recreated.
     */
    public final void initOptionDialog(){
        mOptionDialog=new OptionDialog(getActivity());
        mOptionDialog.setOutsideCancel(true);
        mOptionDialog.setKeyBackCancel(true);
        ArrayList<String> options=new ArrayList<>();
        options.add("重新加载");
        options.add("只听音频");
        options.add("切换节点");

        mOptionDialog.setItems(options);

    }

    public final void initLoadingDialog() {
        // Built in onCreate with outside-tap and back-key cancellation turned off.
        mLoadingDialog=new LoadingPopup(mActivity);
        mLoadingDialog.setOutsideCancel(false);
        mLoadingDialog.setKeyBackCancel(false);
    }

    public  void setAdapter(VideoAdapter adapter) {
        mAdapter=adapter;
    }
    public Activity mActivity;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity; each listener field is set only if the host
        // implements that interface and otherwise stays null.
        mActivity=(Activity) context;
        if (context instanceof FollowControlListener) {
            mFollowControlListener = (FollowControlListener) context;
        }
        if (context instanceof StreamProvider) {
            mStreamProvider = (StreamProvider) context;
        }
        if(context instanceof TopBottomToggleListener){
            mTopBottomToggleListener = (TopBottomToggleListener) context;
        }
        if(context instanceof VideoClickListener){
            mVideoClickListener = (VideoClickListener) context;
        }
    }
    /**
     * 初始化一些参数信息
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "role" key, or no arguments at all, throws NullPointerException, so callers
        // must put the role in the arguments Bundle.
        if (getArguments() != null && getArguments().keySet().contains("role")) {
            mRole = getArguments().getInt("role");
        } else {
            throw new NullPointerException();
        }
        initLoadingDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mInflatedView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder=ButterKnife.bind(this,mInflatedView);
        mRootView = mInflatedView;
        initOptionDialog();
        return mInflatedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // Streams are dropped with the view, so a recreated view starts with an empty list unless
        // addVideoStreams is called again.
        clearVideoStreams();
        mViewInitialized=false;
        mViewState= 3;


        Log.d("gege", "onDestroyView:Ba-isViewInitialize:" + mViewInitialized);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so showToast does nothing after detach.
        mActivity=null;

    }

    /**
     * 初始化一些固定变量
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewInitialized = true;
        mViewState= 2;
        mInitState = 2;
        Log.d("gege", "Ba-isViewInitialize2:" + mViewState+"--" + this);


        // Subclass view setup runs first and initData runs last, so data loading can rely on bound
        // views and an adapter that already has the stream list.
        onInitViews();
        // 添加第一批视频
        if (mAdapter != null) {
            mAdapter.setStreams(mVideoStreams);
        }


        initData();
        Log.d("gege", "Ba-isViewInitialize:" + mViewInitialized);

    }

    /*----------------------------------------提供给子类的View操作接口-----------------------------------------*/


    public abstract void updateVideoStream(VideoStreamView videoStream, int op, boolean isExternal);
    public abstract RecyclerView getRecyclerView();
    public abstract int getLayoutId();

    public View findViewById(int id) {
        // Searches only the inflated layout, so it works between onCreateView and the destruction
        // of the view.
        return mInflatedView.findViewById(id);
    }

    public void startActivityWithExtras(Class clazz, Bundle extras, int requestCode) {
        Intent intent = new Intent(mActivity, clazz);
        intent.putExtras(extras);
        // The result comes back to this fragment's onActivityResult with the given requestCode.
        startActivityForResult(intent, requestCode);
    }

    public  void addVideoStreams(CopyOnWriteArrayList<VideoStreamView> videoStreams) {
        // Appends without notifying the adapter; a view created later passes the list to the
        // adapter in onViewCreated.
        mVideoStreams.addAll(videoStreams);
    }

    public  void removeVideoStream(VideoStreamView videoStream) {
        // Removes the first entry equal to the argument and refreshes the adapter, which must
        // already be set.
        mVideoStreams.remove(videoStream);
        mAdapter.notifyDataSetChanged();
    }





    /**
     * 选择底部View点击事件接口
     */
    public interface OnChooseBottomClickListener {
        /**
         * Receives two int values chosen from a bottom view.
         */
        void onChooseBottomClick(int i, int op);
    }

    public OnChooseBottomClickListener mChooseBottomListener;

    public void setOnChooseBottomClickListener(OnChooseBottomClickListener listener) {
        mChooseBottomListener = listener;
    }
}
