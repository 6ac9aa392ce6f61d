/*
 * Lists the user's cards in a RecyclerView with pull-to-refresh and load-more paging. loadCardList
 * sends the current page, the page size, the user id and, when one is given, the class id from the
 * intent to MyCardViewModel. The observer set up in initData either replaces the list or appends
 * to it, depending on loadType. curPage is moved forward before a load-more request and moved back
 * if that request fails.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter2.MyCardAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TitleRecyclerBinding;
import app.viewmodel.MyCardViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.MyCard;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyCardActivity extends BaseActivity {
    public MyCardViewModel viewModel;
    public TitleRecyclerBinding binding;
    public List<MyCard> cardList = new ArrayList<>();
    public MyCardAdapter adapter;
    /**
     * A large page size: with fewer than 1000 cards, page 1 holds all of them.
     */
    public int pageSize = 1000;
    public int curPage = 1;
    public int total = 0;
    public View emptyView;
    /**
     * 1 for the first load, 2 for a refresh and 3 for load-more. The observer only tells replacing
     * (1 or 2) apart from appending (any other value).
     */
    public int loadType = 1;
    public String classId;

    @Override
    public void initView3() {
        viewModel = getViewModel(MyCardViewModel.class);
    }

    public final void loadCardList() {
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("curPage", curPage);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        // The classId parameter is sent only when the intent supplied a non-empty value; otherwise
        // it is omitted.
        if (!TextUtils.isEmpty(classId)) {
            params.put("classId", classId);
        }
        viewModel.loadMyCards(params);
    }

    public final void setupRecyclerView() {
        // Inflated once, and handed to the adapter only when a replacing load returns no cards.
        emptyView = View.inflate(this, R.layout.item_nodata_view, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCardAdapter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    public void initData() {
        viewModel.myCards.observe(this, cardData -> {
            if (loadType != 1 && loadType != 2) {
                List<MyCard> cards = cardData.getList();
                adapter.addData(cards);
                adapter.notifyDataSetChanged();
                total = cardData.getTotal();
            } else {
                cardList.clear();
                cardList = cardData.getList();
                total = cardData.getTotal();
                // Sorted by MyCard's natural order and then reversed, so a replacing load shows
                // cards in descending order. Appended pages are not sorted.
                Collections.sort(cardList);
                Collections.reverse(cardList);
                if (cardList.size() > 0) {
                    adapter.setNewData(cardList);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                }
            }
            return null;
        }, throwable -> {
            // Rolls back the increment made in onLoadMore so the failed page can be requested
            // again. First loads and refreshes stay at page 1.
            if (loadType != 1 && loadType != 2 && curPage > 1) {
                curPage--;
            }
            Toast.makeText(MyCardActivity.this, String.valueOf(throwable), Toast.LENGTH_SHORT).show();
            return null;
        });
    }

    public final void setupRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 3;
                // Stops at the last page derived from total. With total 2500 and pageSize 1000,
                // 2500/1000+1 = 3, so curPage climbs to 3 and further load-more calls send
                // nothing. finishLoadMore is called in both cases, without waiting for the
                // request.
                if (curPage != (total / pageSize + 1)) {
                    curPage++;
                    loadCardList();
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, and its result replaces the list.
                loadType = 2;
                curPage = 1;
                loadCardList();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleRecyclerBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.my_card), view -> finish());
        classId = getIntent().getStringExtra(ExtraKeys.INSTANCE.getClassId());
        binding.setTitleData(titleData);
        setupRecyclerView();
        loadCardList();
        setupRefresh();
        // loadType starts at 1, so the observer attached here treats the first result as a
        // replacing load.
        initData();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_my_card, viewModel);
    }
}
