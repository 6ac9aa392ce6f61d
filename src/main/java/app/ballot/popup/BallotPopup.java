/*
 * Shows a ballot as a selectable list and keeps the chosen option positions in the shared
 * RoomState.streamIds list, which taps add to or remove from according to the ballot type.
 * showBallot resets the shared room fields before each ballot, and commit stays enabled only while
 * a position is held. The commit click notifies the listener and sets RoomState.ready.
 * submitBallot then sends the held positions, and the result popup reads the fields set here.
 */
package app.ballot.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickCallback;
import app.listener.RecyclerItemClickListener;
import app.state.RoomState;
import app.support.SpaceItemDecoration;

import com.bokecc.ccsskt.example.adapter.BallotAdapter;
import com.bokecc.ccsskt.example.base.BasePopupWindow;
import com.bokecc.ccsskt.example.base.PopupAnimUtil;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.Ballot;

import hw.code.learningcloud.test.R;

public class BallotPopup extends BasePopupWindow {
    public TextView ballotTipView;
    public Button commitButton;
    public BallotAdapter adapter;
    public OnCommitClickListener listener;
    public Ballot ballot;
    /**
     * Position most recently added in multiple-choice mode, or -1 when none; tapping it again
     * removes it.
     */
    public int selectPosition = -1;
    /**
     * Set when the scan finds the tapped position already held, so it is removed rather than
     * added; cleared after each such tap.
     */
    public boolean reselect = false;
    public String tileName;


    public BallotPopup(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.ballot_popup_layout;
    }

    @Override
    public void onViewCreated() {
        ballotTipView = (TextView) findViewById(R.id.id_ballot_tip);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.id_ballot_content);
        commitButton = (Button) findViewById(R.id.id_ballot_commit);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpaceItemDecoration(15));
        adapter = new BallotAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setSelectPosition(-1);
        findViewById(R.id.id_ballot_close).setOnClickListener(this);
        commitButton.setOnClickListener(this);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {


                // This adapter position is what streamIds stores and what the result popup uses to
                // pick an icon.
                int position = recyclerView.getChildAdapterPosition(vh.itemView);
                if (ballot.getBallotType() == 0) {
                    // 单选投票：只保留当前选项
                    RoomState.streamIds.clear();
                    RoomState.streamIds.add(position);
                } else {
                    // 多选投票：再次点击已选项则取消选择
                    if (position != selectPosition) {
                        if (RoomState.streamIds.size() >= 0) {
                            // Removes held entries equal to the tapped position and flags
                            // reselect, so tapping any held option other than the last added one
                            // deselects it; held [0, 2] with selectPosition 2 and a tap on 0
                            // leaves [2].
                            for (int i = 0; i < RoomState.streamIds.size(); i++) {
                                Log.i("1", "onClick: " + RoomState.streamIds.get(i));

                                if (RoomState.streamIds.get(i) == position) {

                                    RoomState.streamIds.remove(i);
                                    reselect = true;
                                }
                            }
                            // The position is added, and becomes selectPosition, only if the scan
                            // did not just remove it; held [2] and a tap on 1 gives [2, 1].
                            if (RoomState.streamIds.size() <= ballot.getContent().size()) {
                                if (!reselect) {

                                    RoomState.streamIds.add(position);
                                    selectPosition = position;
                                }
                                reselect = false;
                            } else {
                                // If the list outgrew the option count, the tapped position is
                                // dropped and no last-added position is kept.
                                for (int i = 0; i < RoomState.streamIds.size(); i++) {
                                    Log.i("1", "onClick: " + RoomState.streamIds.get(i));
                                    if (RoomState.streamIds.get(i) == position) {
                                        RoomState.streamIds.remove(i);
                                    }
                                }
                                selectPosition = -1;
                            }

                        }
                    } else {

                        // Tapping the last-added position again removes it; held [2, 1] with
                        // selectPosition 1 and a tap on 1 leaves [2].
                        if (RoomState.streamIds.size() > 0) {
                            for (int i = 0; i < RoomState.streamIds.size(); i++) {
                                Log.i("2", "onClick: " + RoomState.streamIds.get(i));
                                if (RoomState.streamIds.get(i) == position) {
                                    RoomState.streamIds.remove(i);
                                }
                            }
                        }
                        selectPosition = -1;
                    }
                }
                adapter.setSelectPosition(position);
                if (RoomState.streamIds.isEmpty()) {

                    commitButton.setEnabled(false);
                } else {
                    commitButton.setEnabled(true);
                }
            }
        }));

        // Selections reported by the adapter are appended to the same shared list as they come,
        // record the option text in tileName and enable commit.
        adapter.setOnSelectOnClickListener(new BallotAdapter.OnSelectOnClickListener() {
            @Override
            public void onSelect(int item, Ballot.Statisic mStatisic) {
                tileName = mStatisic.getContent();
                RoomState.streamIds.add(item);
                commitButton.setEnabled(true);
            }

        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.id_ballot_close:
                dismiss();
                break;
            // Commit closes the popup first; RoomState.ready becomes true only when a listener is
            // registered, right after it runs.
            case R.id.id_ballot_commit:
                dismiss();
                if (listener != null) {
                    listener.onCommitClick();
                    RoomState.ready = true;
                }
                break;
        }
    }

    @Override
    public Animation getEnterAnimation() {
        return PopupAnimUtil.getDefScaleEnterAnim();
    }

    @Override
    public Animation getExitAnimation() {
        return PopupAnimUtil.getDefScaleExitAnim();
    }

    /**
     * Needs the views and adapter from onViewCreated. Stores the ballot type in
     * RoomState.videoCount and the title in RoomState.sessionToken for the result popup. Clears
     * the shared lists, ready, pageIndex and both selection markers, then loads the options with
     * commit disabled.
     */
    public void showBallot(Ballot ballot, View anchorView) {
        this.ballot = ballot;
        adapter.reset();
        RoomState.videoCount = this.ballot.getBallotType();
        RoomState.sessionToken = ballot.getTileName();
        ballotTipView.setText("主题：" + ballot.getTileName());
        commitButton.setEnabled(false);
        RoomState.streamIds.clear();
        RoomState.nicknames.clear();
        RoomState.ballotStatistics.clear();
        RoomState.ready = false;
        RoomState.pageIndex = 0;
        selectPosition = -1;
        adapter.setSelectPosition(-1);
        RoomState.ballotStatistics.add(ballot.getContent());
        adapter.setDatas(ballot.getContent());
        adapter.notifyDataSetChanged();
        super.show(anchorView);
    }

    public void dismissPopup(String ccBallotReleased) {
        super.dismiss();
    }

    public void setOnCommitClickListener(OnCommitClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the held positions with the ballot id and title; ballot comes from showBallot, so that
     * must run first.
     */
    public void submitBallot(CCAtlasClient atlasClient) {
        atlasClient.sendBallotData(ballot.getBallotId(), RoomState.streamIds, ballot.getTileName());
    }

    /**
     * Clears only the shared list; selectPosition, the adapter and the commit button are left as
     * they are.
     */
    public void clearSelection() {
        RoomState.streamIds.clear();
    }

    public interface OnCommitClickListener {
        /**
         * 点击提交按钮回调
         */
        void onCommitClick();
    }
}
