/*
 * Builds and holds the overlay layers for the video player. init stores the context, creates the
 * single controller layer and returns a ReceiverGroup holding it together with loading, gesture,
 * completion and error layers. The controller layer is kept in a field so onResume, onPause and
 * release can reach it. Those three need init to have run first, or controllerCover is still null.
 * One shared instance comes from getInstance.
 */
package app.player.cover;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import hw.code.learningcloud.cover.CompleteCoverView;
import hw.code.learningcloud.cover.LoadingCoverView;

import hw.code.learningcloud.cover.ControllerCover;
import hw.code.learningcloud.cover.ErrorCover;
import hw.code.learningcloud.cover.GestureCover;

/**
 * 播放控制器的图层管理器的，控制Cover的显示逻辑
 */
public class PlayerCoverManager {
    public Context context;

    //播放器控制的图层，提供控制的UI
    public ControllerCover controllerCover;

    public static PlayerCoverManager instance;

    //单例
    public static PlayerCoverManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both passed the first check from each creating one.
        if (instance == null) {
            synchronized (PlayerCoverManager.class) {
                if (instance == null) {
                    instance = new PlayerCoverManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call replaces the stored context and controller layer, so later lifecycle calls act
     * only on the newest controller.
     */
    public ReceiverGroup init(Context context) {
        this.context = context;
        //创建播放器控制的图层
        controllerCover = new ControllerCover(context);
        //获得Cover管理器
        return createCovers(this.context, null);
    }

    //恢复播放器控制的图层
    public void onResume() {
        //播放器控制的图层恢复
        controllerCover.resume();
    }

    //暂停播放器控制的图层
    public void onPause() {
        //播放器控制的图层暂停
        controllerCover.pause();
    }

    /**
     * Builds a fresh group on each call but reuses the controllerCover field, so init must have
     * run first. Each layer is registered under a string key in the group.
     */
    public ReceiverGroup createCovers(Context context, GroupValue playerConfig) {
        //有五个图层添加到Cover管理器
        ReceiverGroup coverManager = new ReceiverGroup(playerConfig);

        //加载状态的Cover
        coverManager.addReceiver("loading_cover", new LoadingCoverView(context));
        // This is the shared field, not a new object, so the group and the lifecycle methods act
        // on the same controller layer.
        coverManager.addReceiver("controller_cover", controllerCover);
        coverManager.addReceiver("gesture_cover", new GestureCover(context));
        coverManager.addReceiver("complete_cover", new CompleteCoverView(context));
        coverManager.addReceiver("error_cover", new ErrorCover(context));
        return coverManager;
    }

    //释放播放器控制的图层资源
    public void release() {
        controllerCover.release();
    }
}
