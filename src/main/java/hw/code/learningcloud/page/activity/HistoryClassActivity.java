/*
 * Lists the user's past classes with pull-to-refresh and load-more paging. requestClasses sends
 * the current pageIndex and pageSize, and the classItemList observer either replaces the list on
 * page 1 or appends the returned items on later pages, updating totalCount each time. On page 1,
 * classes whose end day at midnight plus 48 hours is not yet past are removed before display.
 * Tapping an item opens HisClasDetailActivity with the item passed as a serialized extra.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.ClassHistoryAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.BaseTitleListBinding;
import app.viewmodel.LearningHomeViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

import java.util.Iterator;
import java.util.List;

public class HistoryClassActivity extends BaseActivity {

    public LearningHomeViewModel viewModel;
    public BaseTitleListBinding binding37;

    /**
     * One-based; refresh resets it to 1 and load-more raises it by one, and it is lowered again if
     * a load-more fails.
     */
    public int pageIndex = 1;
    /**
     * With 1000 per page most lists fit on the first page, where the end-date filtering happens.
     */
    public int pageSize = 1000;
    public int totalCount = 0;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_class_history, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding37 = (BaseTitleListBinding) getBinding();

        //title
        TitleData titleData = new TitleData(getString(R.string.HistoryClass), (v -> {
            finish();
        }));
        if (binding37 != null) {
            binding37.setTitleData(titleData);

            binding37.mEmptyLayout.showSuccess();
            binding37.mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                pageIndex = 1;
                requestClasses();
            });
            binding37.mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // The last page is totalCount / pageSize + 1, e.g. 2500 and 1000 give 3, so
                // load-more stops at page 3; 2000 also gives 3, and that extra page comes back
                // empty and ends paging in the observer.
                if (pageIndex != totalCount / pageSize + 1) {
                    pageIndex += 1;
                    requestClasses();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
            ClassHistoryAdapter historyAdapter = new ClassHistoryAdapter();
            binding37.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding37.mRecyclerView.setAdapter(historyAdapter);
            historyAdapter.setOnItemClickListener((adapter, view, position) -> {
                ClassItemBean classItemBean = (ClassItemBean) adapter.getItem(position);
                Intent toIntent = new Intent(this, HisClasDetailActivity.class);
                toIntent.putExtra(ExtraKeys.accessor.getClassDetailInfo(), classItemBean);
                startActivity(toIntent);
            });

            viewModel.classItemList.observe(this, classList -> {
                if (classList == null) {
                    return null;
                }
                // Updated on every response, so the load-more limit follows the latest total.
                totalCount = classList.getTotal();
                if (pageIndex == 1) {
                    if (classList.getList() != null && classList.getList().size() > 0) {
                        long time = System.currentTimeMillis();
                        List<ClassItemBean> classItems = classList.getList();

                        for (Iterator<ClassItemBean> it = classItems.iterator(); it.hasNext(); ) {
                            String classItem = it.next().getClassInfoVO().getTrainEndTime();
                            if (!TextUtils.isEmpty(classItem)) {
                                // Keeps only the date part of the end time and sets it to midnight
                                // of that day before parsing.
                                classItem = classItem.split(" ")[0] + " 00:00:00";
                                long time22 = TimeUtils.getTime22(classItem);

                                // 48 hours is 172,800,000 ms, which still fits in an int; e.g. a
                                // class ending today or yesterday is removed, while one that ended
                                // three days ago is kept.
                                if (time22 + (60 * 60 * 1000 * 48) >= time) {
                                    it.remove();
                                }

                            }
                        }
                        // Filtering can empty the page, in which case the empty view is shown even
                        // though the server returned classes.
                        if (classItems != null && classItems.size() > 0) {
                            historyAdapter.setList(classItems);

                            binding37.mEmptyLayout.showSuccess();
                        } else {
                            historyAdapter.setList((List<ClassItemBean>) null);
                            binding37.mEmptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                        }
                    } else {
                        historyAdapter.setList((List<ClassItemBean>) null);
                        binding37.mEmptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }
                    binding37.mRefreshLayout.finishRefresh();
                } else {
                    if (classList.getList() != null && classList.getList().size() > 0) {
                        historyAdapter.addData(classList.getList());
                        binding37.mRefreshLayout.finishLoadMore();
                    } else {
                        binding37.mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                return null;
            }, (s) -> {
                // On a failed load-more, pageIndex steps back so the next attempt asks for the
                // same page again.
                if (pageIndex == 1) {
                    binding37.mRefreshLayout.finishRefresh();
                } else {
                    pageIndex -= 1;
                    binding37.mRefreshLayout.finishLoadMore();
                }
                return null;
            });

            requestClasses();
        }
    }

    @Override
    public void initView3() {
        viewModel = getViewModel(LearningHomeViewModel.class);
    }

    public final void requestClasses() {
        HttpParams params = new HttpParams();
        params.put("pageSize", pageSize);
        params.put("curPage", pageIndex);
        params.put("source", 1);
        // The user id comes from preferences, with "" when it is not stored.
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        viewModel.loadClassItems(params);
    }


}
