/*
 * Keeps login details and live-room state in static fields that any code in the process reads and
 * writes directly. The list fields start empty, and nothing in this class ever replaces them.
 */
package app.state;

import com.bokecc.ccsskt.example.entity.RoomDes;
import com.bokecc.sskt.base.bean.Ballot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomState {


    // --------------- 登录信息 ---------------

    public static String sessionToken;

    // 用户名
    public static String userName;

    // 用户ID
    public static String userId;

    // 直播间ID
    public static String roomId;

    // 直播间password
    public static String roomPassword;


    // --------------- 直播间状态 ---------------

    // 当前课程信息
    public static RoomDes currentRoom;

    // 用户ID集合
    public static ArrayList<Integer> userIds = new ArrayList<>();
    // 用户名字集合
    public static ArrayList<String> nicknames = new ArrayList<>();

    /**
     * The flags start false and the numeric counters start at zero until other code sets them.
     */
    public static boolean inRoom = false;

    // 投票已提交
    public static boolean ready = false;

    // 直播间流信息
    public static ArrayList<Integer> streamIds = new ArrayList<>();

    // 直播间连麦开关
    public static boolean mai_open = false;

    // 视频个数
    public static int videoCount;

    // 文档页码
    public static int pageIndex;

    static {
        new HashMap<>();
    }

    // Student答题集合
    public static ArrayList<List<Ballot.Statisic>> ballotStatistics = new ArrayList<List<Ballot.Statisic>>();
}
