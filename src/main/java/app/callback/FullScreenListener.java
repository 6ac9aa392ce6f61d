package app.callback;

/**
 * 全屏模式相关listening接口
 */
public interface FullScreenListener {
    /**
     * 控制Top和Bottom布局显示
     */
    void toggleTopLayout(boolean hide);

    /**
     * video小屏全屏
     */
    void videoFullScreen();

    /**
     * doc小屏全屏
     */
    void docFullScreen();

    /**
     * 退出video全屏模式
     */
    void exitVideoFullScreen();

    /**
     * 退出doc全屏模式
     */
    void exitDocFullScreen();
}
