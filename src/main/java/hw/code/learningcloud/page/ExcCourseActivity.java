package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import app.adapter2.CourseListAdapter;
import app.api.cache.ExtraKeys;
import app.databinding2.ExcCourseBinding;
import app.ui.widget.CategoryPopupWindow;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.CateData;
import hw.code.learningcloud.pojo.CateList;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;
import hw.code.learningcloud.viewmodel.category.CategoryViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Course list opened from the home shortcut: the published courses, paged 10 at a time, filtered
 * by category (first toggle), sub-category (second toggle), course type (third toggle) and a
 * search keyword. A tap opens the course.
 */
public class ExcCourseActivity extends BaseActivity {

    public ExcCourseBinding binding;
    public CategoryViewModel presenter;

    public CategoryPopupWindow categoryPopup;
    public CategoryPopupWindow subCategoryPopup;
    public CategoryPopupWindow typePopup;

    public int currentPage = 1;
    public int pageSize = 10;
    public int total = 0;

    /**
     * Top-level categories, each with its sub-categories. Index 0 is the synthetic "All".
     */
    public List<CateList> categories = new ArrayList<>();
    public List<CateList> allCategories = new ArrayList<>();
    public int selectedCategoryIndex = 0;
    public StringBuilder classifyIds = new StringBuilder();
    public String trainType = "1,2,3,5,6,7,8,9,10,11";
    public String keywords = "";

    public class CategoryHeaderActions {
        public void onFirstToggleClick() {
            if (categoryPopup != null) categoryPopup.showAsDropDown2(binding.firstToggle);
        }

        public void onSecondToggleClick() {
            if (subCategoryPopup != null) subCategoryPopup.showAsDropDown2(binding.secondToggle);
        }

        public void onThirdToggleClick() {
            if (typePopup != null) typePopup.showAsDropDown2(binding.thirdToggle);
        }

        /**
         * Searches for the typed keyword (an empty box lists everything again).
         */
        public void onSearchIconClick() {
            keywords = binding.searchEdit.getText() == null ? "" : binding.searchEdit.getText().toString().trim();
            reload();
        }

        /**
         * Puts the cursor after the text already typed.
         */
        public void onSearchEditClick() {
            if (binding.searchEdit.getText() != null) {
                binding.searchEdit.setSelection(binding.searchEdit.getText().length());
            }
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_exc_course, presenter);
    }

    @Override
    public void initView3() {
        presenter = getViewModel(CategoryViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ExcCourseBinding) getBinding();
        binding.setPresenter(new CategoryHeaderActions());
        setupCourseList();
        loadTypes();
        loadCategories();
        loadCourses();
    }

    public final void reload() {
        binding.refreshLayout.resetNoMoreData();
        currentPage = 1;
        loadCourses();
    }

    public final void setupCourseList() {
        CourseListAdapter adapter = new CourseListAdapter();
        binding.courseList.setLayoutManager(new LinearLayoutManager(this));
        binding.courseList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, p) -> {
            ClassAndTrainBean item = (ClassAndTrainBean) a.getItem(p);
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra(ExtraKeys.accessor.getCourseIdKey(), item.getTrainingPlanConfig().getId());
            startActivity(intent);
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> reload());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The last page is total / pageSize + 1, as in the other course lists.
            if (currentPage != total / pageSize + 1) {
                currentPage++;
                loadCourses();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        presenter.classData.observe(this, data -> {
            if (data != null) {
                total = data.getTotal();
                if (currentPage == 1) {
                    if (data.getList() != null && data.getList().size() > 0) {
                        adapter.setNewData(data.getList());
                        binding.emptyLayout.showSuccess();
                    } else {
                        adapter.setNewData(null);
                        binding.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }
                    binding.refreshLayout.finishRefresh();
                } else {
                    if (data.getList() != null && data.getList().size() > 0) {
                        adapter.addData(data.getList());
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
            return null;
        }, e -> {
            if (currentPage > 1) {
                currentPage--;
            }
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            return null;
        });
    }

    public final void loadCourses() {
        HttpParams params = new HttpParams();
        params.put("trainType", trainType);
        params.put("pageSize", pageSize);
        params.put("curPage", currentPage);
        params.put("trainClassify", classifyIds.toString());
        params.put("keywords", keywords);
        params.put("deliveryMode", "2");
        presenter.loadClassData(params);
    }

    /**
     * The course types are fixed (CategoryViewModel.loadCategories); "All" keeps every type.
     */
    public final void loadTypes() {
        presenter.categoryList.observe(this, data -> {
            if (data != null) {
                if (typePopup == null) {
                    typePopup = new CategoryPopupWindow(this, data);
                    typePopup.setOnCategoryItemClickListener((cate, pos) -> {
                        binding.thirdToggle.setText(cate.getNodeName());
                        trainType = pos == 0 ? "1,2,3,5,6,7,8,9,10,11" : cate.getId();
                        reload();
                    });
                } else {
                    typePopup.setData(data);
                }
            }
            return null;
        }, e -> null);
        presenter.loadCategories();
    }

    /**
     * Categories come from the static classification file. A level-2 entry belongs to the level-1
     * entry whose lft/rgt range holds its own.
     */
    public final void loadCategories() {
        ObsHttp.getInstance()
                .url("https://storage.example/demoTenant_index_classification.json")
                .method("GET")
                .connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.has("data")) {
                                return;
                            }
                            CateData cateData = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), CateData.class);
                            allCategories = cateData.getList();
                            categories.clear();
                            categories.add(new CateList("{\"zh_CN\":\"全部\",\"en_US\":\"All\"}", ""));
                            for (CateList cate : allCategories) {
                                if (cate.getLvl() == 1) {
                                    categories.add(cate);
                                }
                            }
                            for (CateList parent : categories) {
                                List<CateList> subs = new ArrayList<>();
                                subs.add(new CateList("{\"zh_CN\":\"全部\",\"en_US\":\"All\"}", ""));
                                for (CateList cate : allCategories) {
                                    if (cate.getLvl() == 2 && cate.getLft() > parent.getLft() && cate.getRgt() < parent.getRgt()) {
                                        subs.add(cate);
                                    }
                                }
                                parent.setCateLists(subs);
                            }
                            setupCategoryPopups();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int error) {
                    }
                });
    }

    public final void setupCategoryPopups() {
        categoryPopup = new CategoryPopupWindow(this, categories);
        categoryPopup.setOnCategoryItemClickListener((cate, pos) -> {
            selectedCategoryIndex = pos;
            binding.firstToggle.setText(cate.getNodeName());
            binding.secondToggle.setText(categories.get(pos).getCateLists().get(0).getNodeName());
            subCategoryPopup.setData(categories.get(pos).getCateLists());
            selectClassify(pos, 0);
        });
        subCategoryPopup = new CategoryPopupWindow(this, categories.get(0).getCateLists());
        subCategoryPopup.setOnCategoryItemClickListener((cate, pos) -> {
            binding.secondToggle.setText(cate.getNodeName());
            selectClassify(selectedCategoryIndex, pos);
        });
    }

    /**
     * trainClassify: a sub-category alone; or a category with all its sub-categories; or
     * nothing for "All".
     */
    public final void selectClassify(int categoryIndex, int subIndex) {
        classifyIds.delete(0, classifyIds.length());
        CateList category = categories.get(categoryIndex);
        if (subIndex != 0) {
            classifyIds.append(category.getCateLists().get(subIndex).getId());
        } else if (categoryIndex != 0) {
            for (CateList item : category.getCateLists()) {
                classifyIds.append(",").append(item.getId());
            }
            classifyIds.append(",").append(category.getId());
        }
        reload();
    }
}
