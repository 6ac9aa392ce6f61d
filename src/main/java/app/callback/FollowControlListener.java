/*
 * Callbacks to show, refresh and dismiss the follow view, and to show or hide the small-screen
 * video's bottom controls.
 */
package app.callback;

public interface FollowControlListener {
    /**
     * 显示自由联动视图
     * */
    void showFollow();

    /**
     * 更新自由联动用户列表
     * */
    void updateFollow();

    /**
     * 摘掉自由联动视图
     * */
    void dismissFollow();

    /**
     * 显示视频小屏底部视图
     * */
    void showVideoController();

    /**
     * 隐藏视频小屏底部视图
     * */
    void dismissVideoController();

}
