/*
 * Shows a ballot's outcome: the topic, the voter count, the per-option results in a list and up to
 * five icons for the positions held in RoomState.streamIds. It reads shared fields set by
 * BallotPopup: sessionToken for the title, videoCount for the ballot type and streamIds for the
 * chosen positions.
 */
package app.ballot.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.RoomState;

import com.bokecc.ccsskt.example.adapter.BallotResultAdapter;
import com.bokecc.ccsskt.example.base.BasePopupWindow;
import com.bokecc.ccsskt.example.base.PopupAnimUtil;
import com.bokecc.sskt.base.bean.BallotResult;

import hw.code.learningcloud.test.R;

public class BallotResultPopup extends BasePopupWindow {
    public BallotResultAdapter resultAdapter;
    public TextView ballotResultTip;
    public TextView ballotResultStatistics;
    /**
     * Five icon views, filled in onViewCreated in display order.
     */
    public ImageView[] rightIcons;
    /**
     * Icon resources indexed by option position, so positions 0 to 4 each have an icon.
     */
    public final int[] rightIconResId = {R.drawable.a_right_icon, R.drawable.b_right_icon,
            R.drawable.c_right_icon, R.drawable.d_right_icon, R.drawable.e_right_icon};


    public BallotResultPopup(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.ballot_result_popup_layout;
    }

    @Override
    public void onViewCreated() {
        ballotResultTip = (TextView) findViewById(R.id.id_ballot_result_tip);
        ballotResultStatistics = (TextView) findViewById(R.id.id_ballot_result_statistics);
        TextView ccVoteResultRight = (TextView) findViewById(R.id.id_vote_result_right);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.id_ballot_result_content);
        ImageView rightIcon1 = (ImageView) findViewById(R.id.id_ballot_result_right_img1);
        ImageView rightIcon2 = (ImageView) findViewById(R.id.id_ballot_result_right_img2);
        ImageView rightIcon3 = (ImageView) findViewById(R.id.id_ballot_result_right_img3);
        ImageView rightIcon4 = (ImageView) findViewById(R.id.id_ballot_result_right_img4);
        ImageView rightIcon5 = (ImageView) findViewById(R.id.id_ballot_result_right_img5);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        resultAdapter = new BallotResultAdapter(mContext);
        recyclerView.setAdapter(resultAdapter);

        rightIcons = new ImageView[]{rightIcon1, rightIcon2, rightIcon3, rightIcon4, rightIcon5};

        findViewById(R.id.id_ballot_reslut_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public Animation getEnterAnimation() {
        return PopupAnimUtil.getDefScaleEnterAnim();
    }

    @Override
    public Animation getExitAnimation() {
        return PopupAnimUtil.getDefScaleExitAnim();
    }

    public void showResult(BallotResult result, View anchorView) {
        // Returns without showing anything while RoomState.nicknames is empty; showBallot clears
        // that list, so results appear only after it has been filled again.
        if (RoomState.nicknames.size() == 0) return;
        ballotResultTip.setText("主题：" + RoomState.sessionToken);
        // The voter count is also stored in RoomState.pageIndex, which showBallot resets to 0.
        RoomState.pageIndex = result.getBallotResultNum();
        ballotResultStatistics.setText("已有" + result.getBallotResultNum() + "人投票");
        // With no votes every icon stays hidden and only the result list is refreshed.
        if (result.getBallotResultNum() == 0) {
            new BallotResult();
            for (int i = 0; i < rightIcons.length; i++) {
                rightIcons[i].setVisibility(View.GONE);
            }
            resultAdapter.setDatas(result.getContent());
            resultAdapter.notifyDataSetChanged();
        } else {
            // Icons are hidden first so none from an earlier result remain.
            for (int i = 0; i < rightIcons.length; i++) {
                rightIcons[i].setVisibility(View.GONE);
            }
            // Ballot type 0 uses only the first icon; each held position overwrites it, so the
            // last one in streamIds is shown.
            if (RoomState.videoCount == 0) {
                for (int i = 0; i < RoomState.streamIds.size(); i++) {
                    rightIcons[0].setVisibility(View.VISIBLE);
                    rightIcons[0].setImageResource(rightIconResId[RoomState.streamIds.get(i)]);
                }
            } else {
                // Other types show the i-th held position in the i-th icon, which needs at most
                // five held positions, each below five; held [2, 0] fills the first two views with
                // the icons for positions 2 and 0.
                for (int i = 0; i < RoomState.streamIds.size(); i++) {
                    rightIcons[i].setVisibility(View.VISIBLE);
                    rightIcons[i].setImageResource(rightIconResId[RoomState.streamIds.get(i)]);
                }
            }
            resultAdapter.setDatas(result.getContent());
            resultAdapter.notifyDataSetChanged();
        }

        super.show(anchorView);

    }

}
