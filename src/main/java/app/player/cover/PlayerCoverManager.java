package app.player.cover;

import android.content.Context;

import d.o.a.b.i.g_2;
import d.o.a.b.i.m_2;

import g.a.a.cover.CompleteCoverView;
import g.a.a.cover.LoadingCoverView;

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
        // Created lazily on first use; the second null check inside the lock keeps two racing
        // threads from each creating an instance.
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
     * Must run before onResume, onPause, release or createCovers, which all use controllerCover.
     * Calling it again replaces the controller cover and builds a new cover set.
     */
    public m_2 init(Context context) {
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
     * The four other covers are new on each call, but controllerCover is the one made by init,
     * shared by every set built here.
     */
    public m_2 createCovers(Context context, g_2 playerConfig) {
        //有五个图层添加到Cover管理器
        m_2 coverManager = new m_2(playerConfig);

        //加载状态的Cover
        coverManager.a("loading_cover", new LoadingCoverView(context));
        coverManager.a("controller_cover", controllerCover);
        coverManager.a("gesture_cover", new GestureCover(context));
        coverManager.a("complete_cover", new CompleteCoverView(context));
        coverManager.a("error_cover", new ErrorCover(context));
        return coverManager;
    }

    //释放播放器控制的图层资源
    public void release() {
        controllerCover.release();
    }
}
